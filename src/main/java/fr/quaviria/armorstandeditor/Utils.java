/*
 * Declares an empty class with no fields or methods.
 */
package fr.quaviria.armorstandeditor;

public class Utils {
}
