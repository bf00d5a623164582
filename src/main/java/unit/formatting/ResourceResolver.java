/*
 * Lookup of string resources by ID, with or without format arguments; ResizeFormatter implements
 * it over a Context.
 */
package unit.formatting;

public interface ResourceResolver {
    String getFormattedString(int i, Object... formatArgs);

    String getString(int i);
}
