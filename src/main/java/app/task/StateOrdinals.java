/*
 * Fixed lookup table filled once when the class loads: indexes 1 to 4 hold their own number and
 * index 0 holds 5. Each store catches NoSuchFieldError on its own, so one failing slot stays 0.
 */
package app.task;


public abstract class StateOrdinals
{

    public static final int ordinals[];

    static 
    {
        ordinals = new int[5];
        try
        {
            ordinals[1] = 1;
        }
        catch (NoSuchFieldError _ex) { }
        try
        {
            ordinals[2] = 2;
        }
        catch (NoSuchFieldError _ex) { }
        try
        {
            ordinals[3] = 3;
        }
        catch (NoSuchFieldError _ex) { }
        try
        {
            ordinals[4] = 4;
        }
        catch (NoSuchFieldError _ex) { }
        try
        {
            ordinals[0] = 5;
        }
        catch (NoSuchFieldError _ex) { }
    }
}
