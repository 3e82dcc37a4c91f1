/*
 * Holds two fixed integer arrays of attribute resource ids: four primary values and three
 * secondary.
 */
package app.di;

// Attribute resource id arrays.
public abstract class AttributeIds {
    public static final int[] primaryAttrs = {2130969941, 2130969942, 2130969943, 2130969944};
    public static final int[] secondaryAttrs = {2130969621, 2130969622, 2130969623};
}
