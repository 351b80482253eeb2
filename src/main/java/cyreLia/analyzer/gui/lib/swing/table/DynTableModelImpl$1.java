/*
 * Declares an empty package-private class with no members or behavior.
 */
package cyreLia.analyzer.gui.lib.swing.table;

class DynTableModelImpl$1
{
}
