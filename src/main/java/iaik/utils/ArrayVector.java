package iaik.utils;

import java.util.Vector;

/**
 * Function to construct a vector from a array.
 */

class ArrayVector extends Vector {

  /**
   * Constructor to create a vector from an array of objects.
   * The elements are copied directly into the internal storage.
   *
   * @param array array of objects to copy into created vector.
   */
  public ArrayVector(Object[] array) {
    // Capacity is 10% above the array length, for example 22 for 20 elements; integer division
    // gives 0 for an empty array.
    super(array.length * 11 / 10);

    // Fills Vector's protected storage directly, so the vector holds the same references as the
    // array.
    System.arraycopy(array, 0, elementData, 0, array.length);
    elementCount = array.length;
  }
 }
