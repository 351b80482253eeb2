/*
 * One positive authorisation action, given by its name and a filter list.
 */
package cyreLia.compiler.codeGen.interfaces;

import cyreLia.compiler.codeGen.interfaces.filters.FilterListI;

public interface PosAuthActionI {
    public String getName();
    public FilterListI getFilters();
    public String getString();
}
