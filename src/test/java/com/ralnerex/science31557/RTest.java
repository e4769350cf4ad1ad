/*
 * Checks that R's nested classes hold unique 0x7f-prefixed ids, each class sharing one byte in
 * bits 16–23 that no other class uses.
 */
package com.ralnerex.science31557;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

  @Test
  public void idsAreDistinctAndShareTheirTypeByte() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> typeBytes = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      // -1 means no field of this class has been read yet.
      int typeByte = -1;
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        assertEquals(name, 0x7f, id >>> 24);
        assertTrue(name + " clashes", ids.add(id));
        if (typeByte < 0) {
          // Shift binds tighter than &, so 0x7f030002 yields 0x03.
          typeByte = id >> 16 & 0xff;
          assertTrue(name + " has another type's byte", typeBytes.add(typeByte));
        }
        assertEquals(name, typeByte, id >> 16 & 0xff);
      }
    }
    // Only classes that have fields add a byte.
    assertEquals(8, typeBytes.size());
  }
}
