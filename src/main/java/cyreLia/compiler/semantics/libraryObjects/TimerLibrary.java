/*
 * Checks calls to timer-library methods at compile time and turns each accepted call into a
 * SingleTimerEvent. evaluate picks a checker method by the id code defined in Library. Each
 * checker creates the event, records the method name, checks the argument count and the declared
 * type of each argument, and only then attaches the argument list. Any mismatch throws a
 * SemanticException carrying the call's position, so a bad call never produces an event; an id
 * code with no matching case returns null.
 */
package cyreLia.compiler.semantics.libraryObjects;

import cyreLia.compiler.codeGen.interfaces.expressions.ActualParameterListI;
import cyreLia.compiler.codeGen.policyObjects.events.SingleTimerEvent;
import cyreLia.compiler.semantics.SemanticException;
import cyreLia.compiler.semantics.TokenPosition;
import cyreLia.compiler.semantics.Utils;

/**
 * This class is the base class for timer library calls. Each call is
 * checked and turned into a timer event object.
 *
 */
public class TimerLibrary
{

   /**
   * Evaluate a method call for the timer library and return an event
   * object representing the timed event.
   * @param int the id of the method being called
   * @param ActualParameterList the parameter list for the method call
   * @param TokenPosition the exact position of the method call in the 
   *                      source code for error reporting
   * @return Object a time event object, NULL if none
   */
	public Object evaluate(int method, ActualParameterListI args, TokenPosition pos)
	{
      Utils.debugPrintln("Evaluating Timer-Library Method Call");
      // Stays null when the id matches no case below, for example a Time-library code such as 200
      // passed here by mistake, so callers get null rather than an exception.
      Object ret = null;

      // Process different methods
      switch (method)
      {
         // Each case hands the whole argument list and position to one checker, which either
         // returns a fully built event or throws, so the switch needs no error handling of its
         // own.
         case Library.TIMER_AT :
         {
             ret = at(args, pos);
            break;
         }//TIMER_AT

         case Library.TIMER_EVERY :
         {
             ret = every(args, pos);
             break;
         }//TIMER_EVERY

         case Library.TIMER_EVERYDATE : 
         {
             ret = everyDate(args, pos);
             break;
         }//TIMER_EVERYDATE

         case Library.TIMER_EVERYDAY :
         {
             ret = everyDay(args, pos);
             break;
         }

         case Library.TIMER_EVERYAT :
         {
             ret = everyAt(args, pos);
            break;
         }//TIMER_EVERYAT

         case Library.TIMER_EVERYDATEAT :
         {
             ret = everyDateAt(args, pos);
            break;
         }//TIMER_EVERYDATEAT

         case Library.TIMER_EVERYDAYAT :
         {
            ret = everyDayAt(args, pos);
            break;
         }//TIMER_EVERYDAYAT
      }//switch
      // Return any event objects associated with the timered event
      return ret;

	}//evaluate

   /**
    * Accepts one or two arguments, all STRING; zero or three or more arguments fail the count
    * check, and a non-STRING in either slot fails the type check.
    */
   public Object at(ActualParameterListI args, TokenPosition pos)
   {
      Object ret;
      // The event is created and named before validation; on failure it is simply dropped with the
      // exception.
      SingleTimerEvent timedEvent = new SingleTimerEvent();
      timedEvent.setMethodName("at");

      // Only the declared semantic type of each argument is inspected through getTypeAt, never its
      // value, so the contents of the strings are not checked here.
      if (args.getSize() == 1) 
      {
         if (args.getTypeAt(0) instanceof cyreLia.compiler.semantics.types.STRING)
         {
         }//if
         else
         {
            throw new SemanticException(pos, "Invalid argument for: Timer.at");
         }//else
      }//if
      else if (args.getSize() == 2)
      {
         if (args.getTypeAt(0) instanceof cyreLia.compiler.semantics.types.STRING)
         {
         }//if
         else
         {
            throw new SemanticException(pos, "Invalid argument for: Timer.at");
         }//else
         if (args.getTypeAt(1) instanceof cyreLia.compiler.semantics.types.STRING)
         {
         }//if 
         else
         {
            throw new SemanticException(pos, "Invalid argument for: Timer.at");
         }//else
      }//else if
      else
      {
         throw new SemanticException(pos, "Wrong number of arguments for: Timer.at");
      }//else
      // Reached only when every check above passed, so the event never carries an argument list of
      // the wrong shape.
      timedEvent.setParameters(args);
      ret = timedEvent;
      return ret;
   }//at

   /**
    * Requires exactly two arguments in a fixed order, an INT then a STRING; swapping them, for
    * example STRING then INT, fails at the first type check.
    */
   public Object every(ActualParameterListI args, TokenPosition pos)
   {
      Object ret;

      SingleTimerEvent timedEvent = new SingleTimerEvent();
      timedEvent.setMethodName("every");

      // One, three or any other count goes straight to the count error without any type being
      // looked at.
      if (args.getSize() == 2) 
      {
         if (args.getTypeAt(0) instanceof cyreLia.compiler.semantics.types.INT)
         {
         } else 
         {
            throw new SemanticException(pos, "Invalid argument for: Timer.every");
         }
         
         if (args.getTypeAt(1) instanceof cyreLia.compiler.semantics.types.STRING) 
         {
         } else 
         {
            throw new SemanticException(pos, "Invalid argument for: Timer.every");
         }
      } else
      {
         throw new SemanticException(pos, "Wrong number of arguments for: Timer.every");
      } 

      timedEvent.setParameters(args);
      ret = timedEvent;
      return ret;
   }//every

   /**
    * The strictest form: exactly one STRING argument, with no two-argument variant as at and
    * everyDay have.
    */
   public Object everyDate(ActualParameterListI args, TokenPosition pos)
   {
      Object ret;
   
      SingleTimerEvent timedEvent = new SingleTimerEvent();
      timedEvent.setMethodName("everyDate");

      if (args.getSize() == 1) 
      {
         if (args.getTypeAt(0) instanceof cyreLia.compiler.semantics.types.STRING) 
         {
         } else 
         {
            throw new SemanticException(pos, "Invalid argument for: Timer.everyDate");
         }
      } else 
      {
         throw new SemanticException(pos, "Wrong number of arguments for: Timer.everyDate");
      }

      timedEvent.setParameters(args);
      ret = timedEvent;
      return ret;     
   }//everyDate

   /**
    * Same shape as at, one or two STRING arguments, though ret starts as null here; it is always
    * overwritten before the return because every failing path throws.
    */
   public Object everyDay(ActualParameterListI args, TokenPosition pos)
   {
      Object ret = null;
      SingleTimerEvent timedEvent = new SingleTimerEvent();
      timedEvent.setMethodName("everyDay");

      if (args.getSize() == 1) 
      {
         if (args.getTypeAt(0) instanceof cyreLia.compiler.semantics.types.STRING)
         {

         } else 
         {
            throw new SemanticException(pos, "Invalid argument for: Timer.everyDay");
         }
   
      } else if (args.getSize() == 2) 
      {
         if (args.getTypeAt(0) instanceof cyreLia.compiler.semantics.types.STRING)
         {
         } else 
         {
            throw new SemanticException(pos, "Invalid argument for: Timer.everyDay");
         }

         if (args.getTypeAt(1) instanceof cyreLia.compiler.semantics.types.STRING)
         {
         } else 
         {
            throw new SemanticException(pos, "Invalid argument for: Timer.everyDay");
         }
  
      } else 
      {
         throw new SemanticException(pos, "Wrong number of arguments for: Timer.everyDay");
      }
      timedEvent.setParameters(args);
      ret = timedEvent;
      return ret;
   }//everyDay

   /**
    * Requires exactly three arguments, an INT followed by two STRING values, the same leading INT
    * then STRING pair as every plus one more STRING.
    */
   public Object everyAt(ActualParameterListI args, TokenPosition pos)
   {
      Object ret;
      SingleTimerEvent timedEvent = new SingleTimerEvent();
      timedEvent.setMethodName("everyAt");

      if (args.getSize() == 3) 
      {
         if (args.getTypeAt(0) instanceof cyreLia.compiler.semantics.types.INT) 
         {
         } else 
         {
            throw new SemanticException(pos, "Invalid argument for: Timer.everyAt");
         }

         if (args.getTypeAt(1) instanceof cyreLia.compiler.semantics.types.STRING) 
         {
         } else 
         {
            throw new SemanticException(pos, "Invalid argument for: Timer.everyAt");
         }
  
         //Third param is a STRING regardless so just double check
         if (args.getTypeAt(2) instanceof cyreLia.compiler.semantics.types.STRING)
         {
         } else 
         {
            throw new SemanticException(pos, "Invalid argument for: Timer.everyAt");
         }
   
      } else 
      {
         throw new SemanticException(pos, "Wrong number of arguments for: Timer.everyAt");
      }
      timedEvent.setParameters(args);
      ret = timedEvent;
      return ret;
   }//everyAt

   /**
    * Accepts two or three STRING arguments; each branch checks its own indices, so a
    * three-argument call is checked at 0, 1 and 2 and a two-argument call only at 0 and 1.
    */
   public Object everyDateAt(ActualParameterListI args, TokenPosition pos)
   {
      Object ret;
      SingleTimerEvent timedEvent = new SingleTimerEvent();
      timedEvent.setMethodName("everyDateAt");

      if (args.getSize() == 2) 
      {

         if (args.getTypeAt(0) instanceof cyreLia.compiler.semantics.types.STRING) 
         {
         } else 
         {
            throw new SemanticException(pos, "Invalid argument for: Timer.everyDateAt");
         }

         if (args.getTypeAt(1) instanceof cyreLia.compiler.semantics.types.STRING)
         {
         } else 
         {
            throw new SemanticException(pos, "Invalid argument for: Timer.everyDateAt");
         }

      } else if (args.getSize() == 3) 
      {

         if (args.getTypeAt(0) instanceof cyreLia.compiler.semantics.types.STRING) 
         {
         } else 
         {
            throw new SemanticException(pos, "Invalid argument for: Timer.everyDateAt");
         }

         if (args.getTypeAt(1) instanceof cyreLia.compiler.semantics.types.STRING) 
         {
         } else 
         {
            throw new SemanticException(pos, "Invalid argument for: Timer.everyDateAt");
         }
  
         if (args.getTypeAt(2) instanceof cyreLia.compiler.semantics.types.STRING)
         {
         } else 
         {
            throw new SemanticException(pos, "Invalid argument for: Timer.everyDateAt");
         }
      } else 
      {
         throw new SemanticException(pos, "Wrong number of arguments for: Timer.everyDateAt");
      }
      timedEvent.setParameters(args);
      ret = timedEvent;
      return ret;
   }//everyDateAt

   /**
    * Requires exactly three STRING arguments; unlike everyDay and everyDateAt, no shorter form is
    * accepted.
    */
   public Object everyDayAt(ActualParameterListI args, TokenPosition pos)
   {
      Object ret;
      SingleTimerEvent timedEvent = new SingleTimerEvent();
      timedEvent.setMethodName("everyDayAt");

      if (args.getSize() == 3) 
      {

         if (args.getTypeAt(0) instanceof cyreLia.compiler.semantics.types.STRING) 
         {
         } else 
         {
            throw new SemanticException(pos, "Invalid argument for: Timer.everyDayAt");
         }

         if (args.getTypeAt(1) instanceof cyreLia.compiler.semantics.types.STRING)
         {
         } else 
         {
            throw new SemanticException(pos, "Invalid argument for: Timer.everyDayAt");
         }
  
         if (args.getTypeAt(2) instanceof cyreLia.compiler.semantics.types.STRING) 
         {
         } else 
         {
            throw new SemanticException(pos, "Invalid argument for: Timer.everyDayAt");
         }
      } else 
      {
         throw new SemanticException(pos, "Wrong number of arguments for: Timer.everyDayAt");
      }
      // As in the other checkers, the argument list is attached last, and the event is returned as
      // Object so that Library.evaluate can pass it back without knowing which library produced
      // it.
      timedEvent.setParameters(args);
      ret = timedEvent;
      return ret;
   }//everyDayAt

}//TimerLibrary
