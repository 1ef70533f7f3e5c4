/*
 * Reads every field of each class nested in R as a static int and checks it: the top byte is 0x7f,
 * fields of one nested class share their upper 16 bits, no two nested classes share them, and no
 * value repeats.
 */
package com.norlevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void eachIdIsThisAppsAndUniqueWithOneTypeAClass() throws Exception {
        Map<Integer, String> names = new HashMap<>();
        Map<Integer, String> types = new HashMap<>();
        // Without this check, an R with no nested classes would pass vacuously.
        assertTrue(R.class.getDeclaredClasses().length > 0);
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field field : kind.getDeclaredFields()) {
                String name = kind.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                // The unsigned shift keeps the top byte positive, so 0x7f020001 >>> 24 gives 0x7f.
                assertEquals(name, 0x7f, id >>> 24);
                if (type == null) {
                    // The first field fixes the class's type, which is 0x7f02 for 0x7f020001.
                    type = id >>> 16;
                    String other = types.put(type, kind.getSimpleName());
                    assertNull(name + " shares its type with " + other, other);
                }
                assertEquals(name, (int) type, id >>> 16);
                // put returns the name already mapped to this id, or null when the id is new.
                String other = names.put(id, name);
                assertNull(name + " repeats the id of " + other, other);
            }
        }
    }
}
