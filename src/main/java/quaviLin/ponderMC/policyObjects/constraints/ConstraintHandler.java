/*
 * Filters a policy's target list against a compiled constraint tree when an event arrives.
 * evaluate(event, targets) stores the targets in a field and passes the constraint to a dispatcher
 * on its type code, which recurses through composite nodes and combines the child results as
 * vectors. Target constraints look up each target name in a naming context and test the expression
 * against the remote object found. Subject constraints test one expression for the whole list, and
 * time constraints pass string parameters to TimeConstraintEval. evalExpr walks literal,
 * action-call, relational and logical expressions, invoking methods by reflection on a target or
 * on the management component, and wraps each result in an ExprValue.
 */
package quaviLin.ponderMC.policyObjects.constraints;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.Remote;
import java.util.LinkedList;
import java.util.Vector;

import javax.naming.Context;

import quaviLin.Utils;
import quaviLin.eventService.events.PonderEventI;
import quaviLin.ponderMC.PonderMCimpl;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;
import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;
import cyreLia.compiler.codeGen.interfaces.constraints.CompositeConstraintI;
import cyreLia.compiler.codeGen.interfaces.constraints.ConstraintI;
import cyreLia.compiler.codeGen.interfaces.constraints.SubjectConstraintI;
import cyreLia.compiler.codeGen.interfaces.constraints.TargetConstraintI;
import cyreLia.compiler.codeGen.interfaces.constraints.TimeConstraintI;
import cyreLia.compiler.codeGen.interfaces.expressions.ActionCallExprI;
import cyreLia.compiler.codeGen.interfaces.expressions.ActualParameterListI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionOpI;
import cyreLia.compiler.codeGen.interfaces.expressions.LiteralExprI;
import cyreLia.compiler.codeGen.interfaces.expressions.LogicalExpressionI;
import cyreLia.compiler.codeGen.interfaces.expressions.RelationalExpressionI;
import cyreLia.compiler.semantics.types.ANY;
import cyreLia.compiler.semantics.types.BOOLEAN;
import cyreLia.compiler.semantics.types.INT;
import cyreLia.compiler.semantics.types.REAL;
import cyreLia.compiler.semantics.types.STRING;

public class ConstraintHandler {

    /**
     * Root of the constraint tree; null means the policy has no constraint, and evaluate then
     * passes the targets through.
     */
    private ConstraintI constraint;

    /**
     * Passed to the policyObjects Utils helper whenever a parameter or literal is turned into a
     * value.
     */
    private BasicPolicyI policy;

    /**
     * Receiver for action calls whose prefix is the subject rather than a target.
     */
    private PonderMCimpl pmc;

    /**
     * Target list of the current evaluation, written by evaluate(event, targets) and read by every
     * constraint-specific overload; subject and time constraints return this same Vector object
     * when they hold.
     */
    private Vector targets;

    public ConstraintHandler(ConstraintI constraint, BasicPolicyI policy, PonderMCimpl pmc) {
        this.constraint = constraint;
        this.policy = policy;
        this.pmc = pmc;
    }

    /**
     * Stores the targets before dispatch because the overloads below read them from the field
     * rather than from a parameter. The result is either that same list, a newly built filtered
     * list, or an empty one.
     */
    public Vector evaluate(PonderEventI event, Vector targets) {
        //evaluate event in context of constraint
        //if event satisfies constraint, return targets, else return
        // an empty vector
        System.out.println("ConstraintHandler::evaluate");

        this.targets = targets;
        if (constraint == null) {
            // No constraint means no filtering, so the caller gets back the very Vector it passed
            // in.
            return this.targets;
        } else {
            return evaluate(constraint, event);
        }
    }

    /**
     * Public, but it reads the targets field, so evaluate(event, targets) must have run on this
     * instance first. A type code outside the four listed returns the stored targets unfiltered.
     */
    public Vector evaluate(ConstraintI constraint, PonderEventI event) {
        // constraint types: 1001 time, 1003 target, 1002 subject, 1000 composite
        if (constraint.getType() == 1001) {
            return evaluate((TimeConstraintI) constraint, event);
        }
        if (constraint.getType() == 1003) {
            return evaluate((TargetConstraintI) constraint, event);
        } else if (constraint.getType() == 1002) {
            return evaluate((SubjectConstraintI) constraint, event);
        } else if (constraint.getType() == 1000) {
            // The operator is read before the children are evaluated, and both children are always
            // evaluated, so every leaf runs even when the left side alone would decide an AND.
            int op = ((CompositeConstraintI) constraint).getLogicalOp().getOp();
            Vector result = new Vector();

            Vector left = evaluate(((CompositeConstraintI) constraint).getLeftConstraint(), event);
            Vector right = evaluate(((CompositeConstraintI) constraint).getRightConstraint(), event);

            // Copying left into a fresh Vector keeps retainAll and removeAll from changing a
            // child's own vector, which for a subject or time leaf is the stored targets list
            // itself.
            result.addAll(left);
            // 2000: logical and
            if (op == ExpressionOpI.LOGICAL_OP_AND) {
                // AND keeps the elements of left that right also contains, in left's order,
                // matching by equals.
                result.retainAll(right);
            } else {
                // For OR, removing right's elements and then appending all of right gives a union
                // without repeating shared elements: left [a, b] and right [b, c] become [a], then
                // [a, b, c].
                result.removeAll(right);
                // 2001: logical or
                if (op == ExpressionOpI.LOGICAL_OP_OR) {
                    result.addAll(right);
                }
            }
            return result;
        } else {
            return targets;
        }
    }

    /**
     * Builds a new Vector of the target names for which the constraint expression holds,
     * evaluating the expression once per target with that target's remote object as the receiver
     * for target-prefixed action calls.
     */
    private Vector evaluate(TargetConstraintI targetConstraint, PonderEventI event) {
        System.out.println("ConstraintHandler::evaluate TargetConstraint");

        Vector result = new Vector();
        ExpressionI constraintExpr = targetConstraint.getConstraintExpr();

        Context ctx = null;
        try {
            // Without a naming context no target can be resolved, so the whole constraint fails
            // with an empty vector.
            ctx = Utils.getInitDirContext();
        } catch (Exception e) {
            System.err.println("Lookup failed");
            e.printStackTrace();
            return new Vector();
        }

        for (int i = 0; i < targets.size(); i++) {
            Remote target = null;
            try {
                // Lookup and evaluation run while holding the context's monitor, so any other code
                // synchronizing on the same context object waits until this target is done.
                synchronized (ctx) {
                    // Each element is used as a naming-service name through toString, and that
                    // string, not the original element, is what goes into the result.
                    String targetName = targets.get(i).toString();
                    System.err.println("Trying to get the reference for: " + targetName);
                    target = (Remote) ctx.lookup(targetName);

                    //now evaluate constraint
                    ExprValue exprValue = evalExpr(constraintExpr, event, target);
                    // The expression must reduce to a value getBooleanValue accepts: a Boolean, or
                    // text that trims to 1 or 0.
                    if (exprValue.getBooleanValue()) {
                        result.add(targetName);
                    }
                }
            } catch (Exception e) {
                // A failed lookup or evaluation drops only this target; the loop continues with
                // the rest.
                System.err.println("Lookup failed");
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The expression is evaluated once with a null target, so the outcome is all or nothing: the
     * stored target list or an empty vector.
     */
    private Vector evaluate(SubjectConstraintI subjectConstraint, PonderEventI event) {
        System.out.println("ConstraintHandler::evaluate SubjectConstraint");
        ExprValue exprValue = evalExpr(subjectConstraint.getConstraintExpr(), event, null);
        if (exprValue.getBooleanValue()) {
            return targets;
        }

        return new Vector();
    }

    /**
     * Resolves up to four parameters to strings, then maps the method name to the matching
     * TimeConstraintEval check; a true check returns the stored targets and a false one an empty
     * vector.
     */
    private Vector evaluate(TimeConstraintI timeConstraint, PonderEventI event) {
        System.out.println("ConstraintHandler::evaluate TimeConstraint");
        TimeConstraintEval tce = new TimeConstraintEval();

        int size = 1;
        String methodName = timeConstraint.getMethodName();
        ActualParameterListI params = timeConstraint.getParameters();
        // The declared count replaces the initial 1 and decides both how many slots are filled and
        // which overload is called below.
        size = params.getSize();

        // Slots without a parameter stay empty strings; parameters past the fourth are never read.
        String param0 = new String();
        String param1 = new String();
        String param2 = new String();
        String param3 = new String();

        System.out.println("params Size= " + size);
        if (size > 0) {
            // Each parameter is evaluated with STRING as its expected type, and the result is cast
            // to String.
            Object value = quaviLin.ponderMC.policyObjects.Utils.getExpressionValue(params.getParameterAt(0), -1, new STRING(), event, policy);
            System.out.println("param 0 value = " + value);
            // A parameter that evaluates to null makes the time constraint fail at once with an
            // empty vector, before any check runs.
            if (value == null) {
                return new Vector();
            } else {
                param0 = (String) value;
            }
        }
        if (size > 1) {
            Object value = quaviLin.ponderMC.policyObjects.Utils.getExpressionValue(params.getParameterAt(1), -1, new STRING(), event, policy);
            if (value == null) {
                return new Vector();
            } else {
                param1 = (String) value;
            }
        }
        if (size > 2) {
            Object value = quaviLin.ponderMC.policyObjects.Utils.getExpressionValue(params.getParameterAt(2), -1, new STRING(), event, policy);
            if (value == null) {
                return new Vector();
            } else {
                param2 = (String) value;
            }
        }
        if (size > 3) {
            Object value = quaviLin.ponderMC.policyObjects.Utils.getExpressionValue(params.getParameterAt(3), -1, new STRING(), event, policy);
            if (value == null) {
                return new Vector();
            } else {
                param3 = (String) value;
            }
        }
        //************************************************************
        //timeConstraintEval to return boolean to indicate if time 
        //constraint is true or not
        //************************************************************

        if (methodName.equals("after")) {
            boolean temp;
            // Exactly one parameter selects the one-argument form; any other count, including more
            // than two, uses the first two slots.
            if (size == 1) {
                temp = tce.after(param0);
            } else {
                temp = tce.after(param0, param1);
            }
            if (temp) {
                return targets;
            }
            return new Vector();
        } else if (methodName.equals("before")) {
            boolean temp;
            if (size == 1) {
                temp = tce.before(param0);
            } else {
                temp = tce.before(param0, param1);
            }
            if (temp) {
                return targets;
            }
            return new Vector();
        } else if (methodName.equals("between")) {
            boolean temp;
            // Exactly two parameters select the two-argument form; any other count passes all four
            // slots, unfilled ones as empty strings.
            if (size == 2) {
                temp = tce.between(param0, param1);
            } else {
                temp = tce.between(param0, param1, param2, param3);
            }
            if (temp) {
                return targets;
            }
            return new Vector();
        } else if (methodName.equals("time")) {
        } else if (methodName.equals("date")) {
        } else if (methodName.equals("dayOfWeek")) {
        } else if (methodName.equals("month")) {
        } else if (methodName.equals("duration")) {
        }

        return targets;
    }

    /**
     * Recursively reduces an expression tree to an ExprValue. target is used only by action calls
     * whose prefix is not the subject; method results come back typed ANY, while comparisons and
     * logical operators return BOOLEAN.
     */
    public ExprValue evalExpr(ExpressionI expr, PonderEventI event, Remote target) {
        if (expr instanceof LiteralExprI) {
            System.out.println("evalExpr:: This is a LiteralExprI");
            // The type comes from the literal itself and the value from the Utils helper, called
            // with no expected type.
            return new ExprValue(((LiteralExprI) expr).getValueType(), quaviLin.ponderMC.policyObjects.Utils.getExpressionValue(expr, -1, null, event, policy));
        } else if (expr instanceof ActionCallExprI) {
            System.out.println("evalExpr:: this is an ActionCallExprI");
            ActionCallExprI actionCall = (ActionCallExprI) expr;
            ExpressionI targetObj = actionCall.getTargetObject();
            // Only a literal prefix holding a SubjectTargetI can be called; any other prefix
            // evaluates to false.
            if (targetObj instanceof LiteralExprI) {
                LiteralExprI literal = (LiteralExprI) targetObj;
                if (literal.getValue() instanceof SubjectTargetI) {
                    SubjectTargetI stval = (SubjectTargetI) literal.getValue();
                    String methodName = actionCall.getMethodName();
                    ActualParameterListI params = actionCall.getParameters();
                    LinkedList actualParams = new LinkedList();
                    int paramListSize = params.getSize();

                    // Arguments are evaluated in order before the receiver is chosen and are
                    // handed to the method as evaluated.
                    for (int i = 0; i < paramListSize; i++) {

                        ExpressionI expression = params.getParameterAt(i);
                        actualParams.add(quaviLin.ponderMC.policyObjects.Utils.getExpressionValue(expression, -1, null, event, policy));
                    }
                    if (!stval.isSubject()) {
                        System.out.println("evalExpr:: About to call method on target: " + methodName);
                        // target is the remote object looked up for the current target name in the
                        // target-constraint loop.
                        Class clazz = target.getClass();
                        Method method = null;
                        try {
                            Method[] methods = clazz.getMethods();
                            // Methods are matched by name alone: the first public method with that
                            // name in getMethods order is taken, whatever its parameters, and
                            // getMethods promises no particular order, so with overloaded names
                            // the variant chosen is not fixed here.
                            for (int i = 0; i < methods.length; i++) {
                                if (methods[i].getName().equals(methodName)) {
                                    method = methods[i];
                                    break;
                                }
                            }
                            if (method == null) {
                                System.out.println("No such method on target object: " + methodName);
                                // An unknown method name counts as false rather than ending the
                                // evaluation.
                                return new ExprValue(new BOOLEAN(), new Boolean(false));
                            }

                            System.out.println("evalExpr:: Calling method on target: " + methodName);
                            Object result = method.invoke(target, actualParams.toArray());
                            System.out.println("Result of method invocation on target is: " + result);
                            // The result is typed ANY, so a comparison against it is decided by
                            // the other operand's type, or by text or number if both sides are
                            // ANY.
                            return new ExprValue(new ANY(), result);
                        } catch (IllegalAccessException e) {
                            //TODO:respond appropriately to policy exception!!!
                            System.out.println(e.toString());
                            return new ExprValue(new BOOLEAN(), new Boolean(false));
                        } catch (InvocationTargetException e) {
                            System.out.println(e.toString());
                            return new ExprValue(new BOOLEAN(), new Boolean(false));
                        }
                    } else {
                        //need to call method on subject policy manager component
                        System.out.println("need to call method on subject");
                        // Same name lookup and invocation as the target branch, but on the
                        // management component, with the same false results on failure.
                        Class clazz = pmc.getClass();
                        Method method = null;
                        try {
                            Method[] methods = clazz.getMethods();
                            for (int i = 0; i < methods.length; i++) {
                                if (methods[i].getName().equals(methodName)) {
                                    method = methods[i];
                                    break;
                                }
                            }
                            if (method == null) {
                                System.out.println("No such method on management component: " + methodName);
                                return new ExprValue(new BOOLEAN(), new Boolean(false));
                            }

                            System.out.println("evalExpr:: Calling method on management component: " + methodName);
                            Object result = method.invoke(pmc, actualParams.toArray());
                            System.out.println("Result of method invocation on target is: " + result);
                            return new ExprValue(new ANY(), result);
                        } catch (IllegalAccessException e) {
                            //TODO:respond appropriately to policy exception!!!
                            System.out.println(e.toString());
                            return new ExprValue(new BOOLEAN(), new Boolean(false));
                        } catch (InvocationTargetException e) {
                            System.out.println(e.toString());
                            return new ExprValue(new BOOLEAN(), new Boolean(false));
                        }
                    }
                } else {
                    System.out.println("ConstraintHandler.evalExpr::Cannot evaluate prefix of ActionCallExprI");
                    return new ExprValue(new BOOLEAN(), new Boolean(false));
                }
            } else {
                System.out.println("ConstraintHandler.evalExpr::Cannot evaluate prefix of ActionCallExprI");
                return new ExprValue(new BOOLEAN(), new Boolean(false));
            }
        } else if (expr instanceof RelationalExpressionI) {
            System.out.println("evalExpr:: This is a RelationalExpressionI");
            // Both operands are evaluated against the same target before the operator is read.
            ExprValue left = evalExpr(((RelationalExpressionI) expr).getLeftExpression(), event, target);
            ExprValue right = evalExpr(((RelationalExpressionI) expr).getRightExpression(), event, target);

            System.out.println("*********** " + left.getType() + " - " + left.getValue());
            System.out.println("*********** " + right.getType() + " - " + right.getValue());

            int op = ((RelationalExpressionI) expr).getExpressionOp().getOp();

            // relational ops: 3000 ==, 3001 !=, 3002 >, 3003 <, 3004 >=, otherwise <=
            if (op == 3000) {
                // The comparison kind is the first type either operand has, in the order INT,
                // REAL, STRING, BOOLEAN. INT 5 against STRING "5" parses both sides to 5 and is
                // equal; a side whose text does not parse counts as 0.
                if (left.getType() instanceof INT || right.getType() instanceof INT) {
                    return new ExprValue(new BOOLEAN(), new Boolean(left.getIntValue() == right.getIntValue()));
                } else if (left.getType() instanceof REAL || right.getType() instanceof REAL) {
                    return new ExprValue(new BOOLEAN(), new Boolean(left.getDoubleValue() == right.getDoubleValue()));
                } else if (left.getType() instanceof STRING || right.getType() instanceof STRING) {
                    // compareTo returns zero exactly when the two strings are equal.
                    return new ExprValue(new BOOLEAN(), new Boolean((left.getStringValue().compareTo(right.getStringValue()) == 0)));
                } else if (left.getType() instanceof BOOLEAN || right.getType() instanceof BOOLEAN) {
                    return new ExprValue(new BOOLEAN(), new Boolean(left.getBooleanValue() == right.getBooleanValue()));
                } else {
                    // Reached when neither side is INT, REAL, STRING or BOOLEAN, for example two
                    // ANY method results, which are then compared by their text.
                    return new ExprValue(new BOOLEAN(), new Boolean(left.getStringValue().equals(right.getStringValue())));
                }
            } else if (op == 3001) {
                if (left.getType() instanceof INT || right.getType() instanceof INT) {
                    return new ExprValue(new BOOLEAN(), new Boolean(left.getIntValue() != right.getIntValue()));
                } else if (left.getType() instanceof REAL || right.getType() instanceof REAL) {
                    return new ExprValue(new BOOLEAN(), new Boolean(left.getDoubleValue() != right.getDoubleValue()));
                } else if (left.getType() instanceof STRING || right.getType() instanceof STRING) {
                    return new ExprValue(new BOOLEAN(), new Boolean((left.getStringValue().compareTo(right.getStringValue()) != 0)));
                } else {
                    // Two BOOLEAN or two ANY operands are compared by their text here, and by
                    // their numbers for the ordering operators below.
                    return new ExprValue(new BOOLEAN(), new Boolean(!left.getStringValue().equals(right.getStringValue())));
                }
            } else if (op == 3002) {
                if (left.getType() instanceof INT || right.getType() instanceof INT) {
                    return new ExprValue(new BOOLEAN(), new Boolean(left.getIntValue() > right.getIntValue()));
                } else if (left.getType() instanceof REAL || right.getType() instanceof REAL) {
                    return new ExprValue(new BOOLEAN(), new Boolean(left.getDoubleValue() > right.getDoubleValue()));
                } else if (left.getType() instanceof STRING || right.getType() instanceof STRING) {
                    // Strings order by UTF-16 code unit, so "10" > "9" is false because '1' sorts
                    // before '9'.
                    return new ExprValue(new BOOLEAN(), new Boolean((left.getStringValue().compareTo(right.getStringValue()) > 0)));
                } else {
                    // Operands that are none of INT, REAL or STRING, BOOLEAN included, are ordered
                    // as doubles; true and false do not parse, so each becomes 0.
                    return new ExprValue(new BOOLEAN(), new Boolean(left.getDoubleValue() > right.getDoubleValue()));
                }
            } else if (op == 3003) {
                if (left.getType() instanceof INT || right.getType() instanceof INT) {
                    return new ExprValue(new BOOLEAN(), new Boolean(left.getIntValue() < right.getIntValue()));
                } else if (left.getType() instanceof REAL || right.getType() instanceof REAL) {
                    return new ExprValue(new BOOLEAN(), new Boolean(left.getDoubleValue() < right.getDoubleValue()));
                } else if (left.getType() instanceof STRING || right.getType() instanceof STRING) {
                    return new ExprValue(new BOOLEAN(), new Boolean((left.getStringValue().compareTo(right.getStringValue()) < 0)));
                } else {
                    return new ExprValue(new BOOLEAN(), new Boolean(left.getDoubleValue() < right.getDoubleValue()));
                }
            } else if (op == 3004) {
                if (left.getType() instanceof INT || right.getType() instanceof INT) {
                    return new ExprValue(new BOOLEAN(), new Boolean(left.getIntValue() >= right.getIntValue()));
                } else if (left.getType() instanceof REAL || right.getType() instanceof REAL) {
                    return new ExprValue(new BOOLEAN(), new Boolean(left.getDoubleValue() >= right.getDoubleValue()));
                } else if (left.getType() instanceof STRING || right.getType() instanceof STRING) {
                    return new ExprValue(new BOOLEAN(), new Boolean((left.getStringValue().compareTo(right.getStringValue()) >= 0)));
                } else {
                    return new ExprValue(new BOOLEAN(), new Boolean(left.getDoubleValue() >= right.getDoubleValue()));
                }
            } else {
                // Reached for code 3005 and for any code not listed, so an unknown operator still
                // produces a <= result.
                if (left.getType() instanceof INT || right.getType() instanceof INT) {
                    return new ExprValue(new BOOLEAN(), new Boolean(left.getIntValue() <= right.getIntValue()));
                } else if (left.getType() instanceof REAL || right.getType() instanceof REAL) {
                    return new ExprValue(new BOOLEAN(), new Boolean(left.getDoubleValue() <= right.getDoubleValue()));
                } else if (left.getType() instanceof STRING || right.getType() instanceof STRING) {
                    return new ExprValue(new BOOLEAN(), new Boolean((left.getStringValue().compareTo(right.getStringValue()) <= 0)));
                } else {
                    return new ExprValue(new BOOLEAN(), new Boolean(left.getDoubleValue() <= right.getDoubleValue()));
                }
            }
        } else if (expr instanceof LogicalExpressionI) {
            System.out.println("evalExpr:: This is a LogicalExpressionI");
            // Both sides are always evaluated, so an action call on the right runs even when the
            // left already decides the outcome.
            ExprValue left = evalExpr(((LogicalExpressionI) expr).getLeftExpression(), event, target);
            ExprValue right = evalExpr(((LogicalExpressionI) expr).getRightExpression(), event, target);

            int op = ((LogicalExpressionI) expr).getExpressionOp().getOp();
            // logical ops: 2000 and, 2001 or
            if (op == ExpressionOpI.LOGICAL_OP_AND) {
                return new ExprValue(new BOOLEAN(), new Boolean(left.getBooleanValue() && right.getBooleanValue()));
            } else if (op == ExpressionOpI.LOGICAL_OP_OR) {
                return new ExprValue(new BOOLEAN(), new Boolean(left.getBooleanValue() || right.getBooleanValue()));
            } else {
                // Any operator code other than AND or OR yields true.
                return new ExprValue(new BOOLEAN(), new Boolean(true));
            }

        } else {
            System.out.println("evalExpr:: This is an Expression type which is not handled yet - returning false!");
            // An unhandled expression kind evaluates to false, which drops a target or fails a
            // subject constraint.
            return new ExprValue(new BOOLEAN(), new Boolean(false));
        }
    }
}
