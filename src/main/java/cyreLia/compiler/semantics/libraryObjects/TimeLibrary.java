package cyreLia.compiler.semantics.libraryObjects;

import cyreLia.compiler.codeGen.interfaces.expressions.ActualParameterListI;
import cyreLia.compiler.codeGen.policyObjects.constraints.TimeConstraint;
import cyreLia.compiler.semantics.SemanticException;
import cyreLia.compiler.semantics.TokenPosition;
import cyreLia.compiler.semantics.Utils;

/**
 * This class is the base class for time library calls. Each call is
 * checked and turned into a time constraint object.
 *
 */
public class TimeLibrary
{
   /**
   * Evaluate a method call for the time library and return a time
   * constraint object representing the call.
   * @param int the id of the method being called
   * @param ActualParameterList the parameter list for the method call
   * @param TokenPosition the exact position of the method call in the 
   *                      source code for error reporting
   * @return Object a time constraint object, NULL if none
   */
	public Object evaluate(int method, ActualParameterListI args, TokenPosition pos)
	{
      // A method id with no matching TIME_ case leaves ret null, so the caller gets null rather
      // than an error. This includes timer and domain codes sent here by mistake.
      Object ret = null;
      Utils.debugPrintln("Evaluating Time-Library Method Call");

      // Process different methods
      switch (method)
      {
         case Library.TIME_AFTER :
         {
            ret = after(args, pos);
            break;
         }//TIME_AFTER

         case Library.TIME_BEFORE :
         {
            ret = before(args, pos);
            break;
         }//TIME_BEFORE

         case Library.TIME_BETWEEN :
         {
            ret = between(args, pos);
            break;
         }//TIME_BETWEEN

         case Library.TIME_DATE : 
         {
            ret = date(args, pos);
            break;
         }//TIME_DATE

         case Library.TIME_DAYOFWEEK :
         {
            ret = dayOfWeek(args, pos);
            break;
         }//TIME_DAYOFWEEK

         case Library.TIME_DURATION :
         {
            ret = duration(args, pos);
            break;
         }//TIME_DURATION

         case Library.TIME_MONTH :
         {
            ret = month(args, pos);
            break;
         }//TIME_MONTH

         case Library.TIME_TIME :
         {
            ret = time(args, pos);
            break;
         }//TIME_TIME

		}//switch
      // Return any constraint object associated with the method call
      return ret;

	}//evaluate

   /**
    * Evaluate the after method call and return the time constraint
    * for the method call.
    * @param ActualParameterList the parameters for the method
    * @param TokenPosition the position of the method call for error
    *                      reporting
    * @return Object the time constraint representing the method call
    */
   public Object after(ActualParameterListI args, TokenPosition pos)
   {
      // Accepts one or two arguments, all STRING. The empty if-branches only serve to reject. The
      // arguments are stored unchanged, and nothing here checks the string contents.
      Object ret;
      // A new constraint is built on every call, so no state is shared between calls.
      TimeConstraint timer = new TimeConstraint();
      timer.setMethodName("after");

      if (args.getSize() == 1)
      {
         if (args.getTypeAt(0) instanceof cyreLia.compiler.semantics.types.STRING)
         {
         }//if
         else
         {
            throw new SemanticException(pos, "Invalid argument for: Time.after");
         }//else
      }//if
      else if (args.getSize() == 2)
      {
         if (args.getTypeAt(0) instanceof cyreLia.compiler.semantics.types.STRING)
         {
         }//if
         else
         {
            throw new SemanticException(pos, "Invalid argument for: Time.after");
         }//else
         if (args.getTypeAt(1) instanceof cyreLia.compiler.semantics.types.STRING)
         {
         }//if
         else
         {
            throw new SemanticException(pos, "Invalid argument for: Time.after");
         }//else
      }//else if
      else
      {
         throw new SemanticException(pos, "Wrong number of arguments for: Time.after");
      }//else
      // Parameters are attached only after every check has passed, so a rejected call never hands
      // back a partly built constraint.
      timer.setParameters(args);
      ret = timer;
      return ret;
   }//after

   /**
    * Evaluate the between method call and return the time constraint
    * for the method call.
    * @param ActualParameterList the parameters for the method
    * @param TokenPosition the position of the method call for error
    *                      reporting
    * @return Object the time constraint representing the method call
    */
   public Object between(ActualParameterListI args, TokenPosition pos)
   {
      // Accepts two or four STRING arguments. Three, or any other count, fails with the
      // wrong-number error rather than an invalid-argument error.
      Object ret;
      TimeConstraint timer = new TimeConstraint();
      timer.setMethodName("between");

      if (args.getSize() == 2)
      {
         if (args.getTypeAt(0) instanceof cyreLia.compiler.semantics.types.STRING)
         {
         }//if
         else
         {
            throw new SemanticException(pos, "Invalid argument for: Time.between");
         }//else

         if (args.getTypeAt(1) instanceof cyreLia.compiler.semantics.types.STRING)
         {
         }//if
         else
         {
            throw new SemanticException(pos, "Invalid argument for: Time.between");
         }//else

      }//if
      else if (args.getSize() == 4)
      {
         if (args.getTypeAt(0) instanceof cyreLia.compiler.semantics.types.STRING)
         {
         }//if
         else
         {
            throw new SemanticException(pos, "Invalid argument for: Time.between");
         }//else

         if (args.getTypeAt(1) instanceof cyreLia.compiler.semantics.types.STRING)
         {
         }//if
         else
         {
            throw new SemanticException(pos, "Invalid argument for: Time.between");
         }//else

         if (args.getTypeAt(2) instanceof cyreLia.compiler.semantics.types.STRING)
         {
         }//if
         else
         {
            throw new SemanticException(pos, "Invalid argument for: Time.between");
         }//else

         if (args.getTypeAt(3) instanceof cyreLia.compiler.semantics.types.STRING)
         {
         }//if
         else
         {
            throw new SemanticException(pos, "Invalid argument for: Time.between");
         }//else
 
      }//else if
      else
      {
         throw new SemanticException(pos, "Wrong number of arguments for: Time.between");
      }//else

      timer.setParameters(args);
      ret = timer;
      return ret;
   }//between

   /**
    * Evaluate the before method call and return the time constraint
    * for the method call.
    * @param ActualParameterList the parameters for the method
    * @param TokenPosition the position of the method call for error
    *                      reporting
    * @return Object the time constraint representing the method call
    */
   public Object before(ActualParameterListI args, TokenPosition pos)
   {
      // Same rule as after: one or two arguments, all STRING, stored unchanged.
      Object ret;
      TimeConstraint timer = new TimeConstraint();
      timer.setMethodName("before");

      if (args.getSize() == 1)
      {
         if (args.getTypeAt(0) instanceof cyreLia.compiler.semantics.types.STRING)
         {
         }//if
         else
         {
            throw new SemanticException(pos, "Invalid argument for: Time.before");
         }//else
      }//if
      else if (args.getSize() == 2)
      {
         if (args.getTypeAt(0) instanceof cyreLia.compiler.semantics.types.STRING)
         {
         }//if
         else
         {
            throw new SemanticException(pos, "Invalid argument for: Time.before");
         }//else
         if (args.getTypeAt(1) instanceof cyreLia.compiler.semantics.types.STRING)
         {
         }//if
         else
         {
            throw new SemanticException(pos, "Invalid argument for: Time.before");
         }//else
      }//else if
      else
      {
         throw new SemanticException(pos, "Wrong number of arguments for: Time.before");
      }//else
      timer.setParameters(args);    
      ret = timer;
      return ret;
   }//before

   /**
    * Evaluate the duration method call and return the time constraint
    * for the method call.
    * @param ActualParameterList the parameters for the method
    * @param TokenPosition the position of the method call for error
    *                      reporting
    * @return Object the time constraint representing the method call
    */
   public Object duration(ActualParameterListI args, TokenPosition pos)
   {
      // Exactly two arguments: an INT first, then a STRING. The order matters, so a STRING then an
      // INT is rejected.
      Object ret;
      TimeConstraint timer = new TimeConstraint();
      timer.setMethodName("duration");

      if (args.getSize() == 2) 
      {
         if (args.getTypeAt(0) instanceof cyreLia.compiler.semantics.types.INT)
         {
         }//if
         else
         {
            throw new SemanticException(pos, "Invalid argument for: Time.duration");
         }//else
         if (args.getTypeAt(1) instanceof cyreLia.compiler.semantics.types.STRING)
         {
         }//if
         else
         {
            throw new SemanticException(pos, "Invalid argument for: Time.duration");
         }//else
      }//if
      else
      {
         throw new SemanticException(pos, "Wrong number of arguments for: Time.deration");
      }//else
      timer.setParameters(args);
      ret = timer;
      return ret;
   }//duration

   /**
    * Evaluate the date method call and return the time constraint
    * for the method call.
    * @param ActualParameterList the parameters for the method
    * @param TokenPosition the position of the method call for error
    *                      reporting
    * @return Object the time constraint representing the method call
    */
   public Object date(ActualParameterListI args, TokenPosition pos)
   {
      // Takes no arguments. setParameters is never called, so the constraint carries only its
      // method name.
      Object ret = null;
      TimeConstraint timer = new TimeConstraint();
      timer.setMethodName("date");

      if (args.getSize() > 0)        
      {
         throw new SemanticException(pos, "Too many argumenrs for: Time.date");
      }//if
      ret = timer;
      return ret;
   }//date

   /**
    * Evaluate the time method call and return the time constraint
    * for the method call.
    * @param ActualParameterList the parameters for the method
    * @param TokenPosition the position of the method call for error
    *                      reporting
    * @return Object the time constraint representing the method call
    */
   public Object time(ActualParameterListI args, TokenPosition pos)
   {
      // Takes no arguments; like date, the constraint holds only its method name.
      Object ret = null;
      TimeConstraint timer = new TimeConstraint();
      timer.setMethodName("time");

      if (args.getSize() > 0)        
      {
         throw new SemanticException(pos, "Too many argumenrs for: Time.time");
      }//if
      ret = timer;
      return ret;
   }//time

   /**
    * Evaluate the month method call and return the time constraint
    * for the method call.
    * @param ActualParameterList the parameters for the method
    * @param TokenPosition the position of the method call for error
    *                      reporting
    * @return Object the time constraint representing the method call
    */
   public Object month(ActualParameterListI args, TokenPosition pos)
   {
      // Takes no arguments; the constraint holds only its method name.
      Object ret = null;
      TimeConstraint timer = new TimeConstraint();
      timer.setMethodName("month");

      if (args.getSize() > 0)        
      {
         throw new SemanticException(pos, "Too many argumenrs for: Time.month");
      }//if
      ret = timer;
      return ret;
   }//month

   /**
    * Evaluate the dayOfWeek method call and return the time constraint
    * for the method call.
    * @param ActualParameterList the parameters for the method
    * @param TokenPosition the position of the method call for error
    *                      reporting
    * @return Object the time constraint representing the method call
    */
   public Object dayOfWeek(ActualParameterListI args, TokenPosition pos)
   {
      // Takes no arguments; the constraint holds only its method name.
      Object ret = null;
      TimeConstraint timer = new TimeConstraint();
      timer.setMethodName("dayOfWeek");

      if (args.getSize() > 0)        
      {
         throw new SemanticException(pos, "Too many argumenrs for: Time.dayOfWeek");
      }//if
      ret = timer;
      return ret;
   }//dayOfWeek

}//TimeLibrary
