package cyreLia.compiler.codeGen.interfaces.filters;

/**
 * The list of filters on the parameters of a permitted action.
 */
public interface FilterListI {
}
