/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package cyreLia.compiler.syntax.node;

class AConstraintBasicCommonElementSpec$1 {}
