/*
 * Empty package-private class with no fields, constructors or methods.
 */
package cyreLia.compiler.syntax.node;

class ADomainStatement$1
{
}
