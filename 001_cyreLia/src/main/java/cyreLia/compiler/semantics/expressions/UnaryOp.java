package cyreLia.compiler.semantics.expressions;

import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;
import cyreLia.compiler.codeGen.policyObjects.expressions.Expression;
import cyreLia.compiler.codeGen.policyObjects.expressions.LiteralExpr;
import cyreLia.compiler.codeGen.policyObjects.expressions.UnaryExpression;
import cyreLia.compiler.semantics.SemanticException;
import cyreLia.compiler.semantics.TokenPosition;
import cyreLia.compiler.semantics.objects.ParameterIdent;
import cyreLia.compiler.semantics.types.ANY;
import cyreLia.compiler.semantics.types.BOOLEAN;
import cyreLia.compiler.semantics.types.INT;
import cyreLia.compiler.semantics.types.REAL;
import cyreLia.compiler.semantics.types.Type;

/**
* The UnaryOp class is used for holding unary operator information
* for expressions. 
*/
public class UnaryOp extends Operator {

   /**
   * The constructor takes an input String, which is the string
   * text of the operator, the op, which is an integer uniquely
   * identifying the operator, and an the current position in 
   * the input.
   * @param String The string text of the operator
   * @param int an integer uniquely identifying the operator
   * @param TokenPosition The current position in the input 
   *                                    that the operator refers to.
   * @return N/A
   */
   public UnaryOp(String tokStr, int op, TokenPosition pos)
   {
      super(tokStr, op, pos);
      // Every unary operator gets precedence -1, whichever op code it carries.
      this.precedence = -1;

   }//construtor and initialise


  /**
  * This is the overridden evaluate method to perform the unary operation
  * for a simple unary expression.
  * @param ExprValue the expression value on which the operator is to operate
  * @return ExprValue the new value of the evaluated expression
  */
   public ExprValue evaluate(ExprValue eVal1)
   {
      Type answer;
      Object temp;
      boolean requiredParse = false;
      Type aType = new ANY(); //generic type for checking
      // The operand type is resolved with actual() first, so the instanceof tests below see the
      // underlying type.
      Type t1 = (eVal1.getType()).actual();
      //check that we can apply the operator to the types
      if (op == 500) //the not op
      {

         // ANY is accepted so an operand of unknown type still passes; the not op always answers
         // BOOLEAN.
         if(t1 instanceof BOOLEAN || t1 instanceof ANY)
         {
            answer = new BOOLEAN();
         }//if
         else
         {
            throw new SemanticException(pos, "Incompatible Type for: "+opStr);
         }//else
      }//if
      else //the numeric ops
      {
         if(t1 instanceof INT || t1 instanceof REAL || t1 instanceof ANY)
         {
            // An ANY operand also reaches the else branch, so a numeric op on ANY yields REAL,
            // never INT.
            if(t1 instanceof INT)
            {
               answer = new INT();
            }//if
            else //the type must be a REAL
            {
               answer = new REAL();
            }//else
         }//if
         else
         {
            throw new SemanticException(pos, "Incompatible Type for: "+opStr);
         }//else
      }//else

      //A value for the return type will alsway exist by the time we reach this line

      //try and cast to integer
      if(answer instanceof INT || answer instanceof BOOLEAN)
      {
         // Parsing the value's text picks the path. A literal number is folded now. Anything else
         // sets requiredParse and becomes an expression object instead, for the not op as well as
         // the numeric ops.
         try
         {
            temp = new Integer(eVal1.getValue().toString());
         }//try
         catch(NumberFormatException e)
         {
             requiredParse = true;
         }//catch
      }//if
      else if(answer instanceof REAL)
      {
         try
         {
            temp = new Double(eVal1.getValue().toString()); 
         }//try
         catch(NumberFormatException e)
         {
            requiredParse = true;
         }//catch
      }//else if
       
      if(requiredParse) 
      {
         //build a unary expression object for later use
         ExpressionI e1;
 
         // UnaryExpression needs an ExpressionI, so a plain value is wrapped in a LiteralExpr that
         // keeps the operand type.
         if(!(eVal1.getValue() instanceof ExpressionI))
         {
            e1 = new LiteralExpr(eVal1.getValue(), eVal1.getType());
            if(eVal1.getValue() instanceof ParameterIdent)
            {
               ParameterIdent param = (ParameterIdent)eVal1.getValue();
               if(param.getType() == 300)
               {
                  e1.setBasedOn(2003, 
                                param.getContextName(),
                                param.getPosition());

               }//if
               else if(param.getType() == 200)
               {
                  e1.setBasedOn(2004);
               }//else if
            }//if
         }//if
         else
         {
            e1 = (ExpressionI)eVal1.getValue();
         }//else

         int code;

         // Only ops 101 and 500 have a code here; any other op is built with code -1.
         switch(op)
         {
            case 101 :
               code = 5000;
               break;

            case 500 :
               code = 5001;
               break;
 
            default :
               code = -1;
               break;

         }//switch

         cyreLia.compiler.codeGen.policyObjects.expressions.UnaryOp operator =
               new cyreLia.compiler.codeGen.policyObjects.expressions.UnaryOp(code);
         Expression result = new UnaryExpression(e1, operator);

         // The unary expression takes on the operand's based-on data, so wrapping the operand does
         // not lose it.
         result.setBasedOn(e1.getBasedOn(), e1.getNameBasedOn(), e1.getPosBasedOn());

         // The value is symbolic here, but the answer type worked out above is still reported with
         // it.
         return new ExprValue(result, answer);
      }
      else //parsed ok, therefore we have a numeric result
      {

         //we have a numeric result, so just go ahead and do the arithmetic.
         //build temporary Integer and Double objects so we don't alter
         //and data in the ExprValue's inner Object
         Object num = null;
         Integer temp1;
         Double temp2;

         if(answer instanceof INT || answer instanceof BOOLEAN)
         {  
            // Starting at 0 gives the not op its false result: not 0 gives 1, not 7 gives 0.
            Integer result = new Integer(0); //set the value so we don't initialise the VM var to NULL
            // This is reached only when the same text already parsed as an Integer above.
            temp1 = new Integer(eVal1.getValue().toString());

            switch(op) //do the arithmetic
            {
               case 101 :
                  // Example: 5 gives -5. Negating -2147483648 overflows in int arithmetic and
                  // gives -2147483648 again.
                  result = new Integer(-temp1.intValue());
                  break;

               case 500 :
                  if(temp1.intValue() == 0)
                  {
                     result = new Integer(1);
                  }
                  break;

               default :
                  break;
            }//switch

            num = result;

         }//if
         else if(answer instanceof REAL)
         {
            // A REAL answer is always negated, whatever op is. The not op never gets here, because
            // its answer is BOOLEAN. Example: 2.5 gives -2.5.
            temp2 = new Double(eVal1.getValue().toString());

            //the only numeric operation on a real is negation
            temp2 = new Double(-temp2.doubleValue());
       
            num = (Double)temp2;
  
         }//if

         return new ExprValue(num, answer); 
      
      }//else
   }//evaluate
}//UnaryOp
