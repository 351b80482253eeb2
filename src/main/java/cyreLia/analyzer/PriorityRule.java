/*
 * Test of whether a priority rule holds for a given policy conflict.
 */
package cyreLia.analyzer;

public interface PriorityRule{
  public boolean applies(PolicyBinaryConflict c)throws MyException;
  public String toString();
}
