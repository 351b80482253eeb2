package iaik.utils;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Enumerates the first count entries of an array in order; each element is returned once.
 */
public class ArrayEnumeration implements Enumeration
{

  /**
   * The actual array we get our objects from.
   */
  private Object[] array;

  /**
   * The current index.
   */
  private int index;

  /**
   * The number of objects in the array.
   */
  private int count;

  /**
   * Creates an array enumeration
   *
   * @param array the array that is used for the enumeration
   */
  public ArrayEnumeration(Object[] array)
  {
    this.array = array;
    this.count = array.length;
    this.index = 0;
  }


  /**
   * Creates an array enumeration
   *
   * @param array the array that is used for the enumeration
   * @param count the number of elements in the array
   */
  public ArrayEnumeration(Object[] array, int count)
  {
    this.array = array;
    // Entries at or after count are never returned; count must not exceed array.length, or
    // nextElement will index past the array.
    this.count = count;
    this.index = 0;
  }


  // Methods Enumeration interface.

  public boolean hasMoreElements()
  {
    if (index >= count) {
      return false;
    } else {
      return true;
    }
  }


  public synchronized Object nextElement()
  {
    // index advances only when an element is returned, so every call after the last element
    // throws.
    if (index < count) {
      return array[index++];
    } else {
      throw new NoSuchElementException("ArrayEnumeration");
    }
  }

}
