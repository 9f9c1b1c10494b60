/*
 * Checks by reflection that each id in R's nested classes has top byte 0x7f, that all fields of
 * one nested class share a type byte no other nested class uses, and that no id repeats.
 */
package com.ixritra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsFollowPackageTypeEntryRule() throws Exception {
    Map<Integer, String> typeOwner = new HashMap<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        // For example, 0x7f030001 yields type byte 0x03.
        int idType = (id >>> 16) & 0xff;
        assertEquals(name, 0x7f, id >>> 24);
        // The class's first field fixes its type byte, and a non-null put result means another
        // class already claimed it.
        if (typeByte == null) {
          typeByte = idType;
          String other = typeOwner.put(typeByte, type.getSimpleName());
          assertEquals(name + " shares its type byte with " + other, null, other);
        }
        assertEquals(name, (int) typeByte, idType);
        assertTrue(name + " repeats an id", ids.add(id));
      }
    }
    // Only nested classes with at least one field are counted.
    assertEquals(7, typeOwner.size());
  }
}
