/*
 * Fixed lookup table filled once when the class loads: index i holds i + 1, so ordinals[2] is 3.
 * Each store catches NoSuchFieldError on its own, so one failing slot stays 0 without stopping the
 * rest.
 */
package app.task;


public abstract class ModeOrdinals
{

    public static final int ordinals[];

    static 
    {
        ordinals = new int[5];
        try
        {
            ordinals[0] = 1;
        }
        catch (NoSuchFieldError _ex) { }
        try
        {
            ordinals[1] = 2;
        }
        catch (NoSuchFieldError _ex) { }
        try
        {
            ordinals[2] = 3;
        }
        catch (NoSuchFieldError _ex) { }
        try
        {
            ordinals[3] = 4;
        }
        catch (NoSuchFieldError _ex) { }
        try
        {
            ordinals[4] = 5;
        }
        catch (NoSuchFieldError _ex) { }
    }
}
