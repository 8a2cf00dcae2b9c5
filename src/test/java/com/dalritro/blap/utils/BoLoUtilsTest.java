/*
 * Tests three helpers and one set of constants. div divides two doubles and rounds half up to the
 * given number of decimals. getAttachmentFileName takes the text after the last equals sign,
 * stripped of quotes and line breaks. checkDeviceHasNavigationBar looks for a navigation bar
 * background among the decor view's children. Finally, some event keys are checked to have
 * distinct values.
 */
package com.dalritro.blap.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoLoUtilsTest {

    @Test
    public void divRoundsHalfUpAtTheScale() {
        // Floats are compared exactly with delta 0 because the result is already rounded: 1/8 =
        // 0.125 must give 0.13, and 5/2 = 2.5 must give 3, not 2.
        assertEquals(0.67f, BoLoUtils.div(2, 3, 2), 0f);
        assertEquals(0.13f, BoLoUtils.div(1, 8, 2), 0f);
        assertEquals(0.033f, BoLoUtils.div(0.1, 3, 3), 0f);
        assertEquals(3f, BoLoUtils.div(5, 2, 0), 0f);
        // A negative scale throws IllegalArgumentException, and a zero divisor throws
        // ArithmeticException rather than giving infinity.
        assertThrows(IllegalArgumentException.class, () -> BoLoUtils.div(1, 2, -1));
        assertThrows(ArithmeticException.class, () -> BoLoUtils.div(1, 0, 2));
    }

    @Test
    public void attachmentFileNameIsTheTextAfterTheLastEquals() {
        assertEquals("map.bin", BoLoUtils.getAttachmentFileName("attachment; filename=\"map.bin\""));
        // The parameter name does not matter, only the last equals sign; the quotes and the CR LF
        // inside the value are removed.
        assertEquals("a.log", BoLoUtils.getAttachmentFileName("x=1; name=\"a.\r\nlog\""));
        // Text without an equals sign gives an empty name, and so does a value whose only equals
        // sign is the first character.
        assertEquals("", BoLoUtils.getAttachmentFileName("attachment"));
        assertEquals("", BoLoUtils.getAttachmentFileName("=map.bin"));
    }

    @Test
    public void navigationBarIsFoundAmongTheDecorViewsChildren() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // A plain child without the navigation bar id is not enough; only a child with
        // android.R.id.navigationBarBackground makes the check true.
        decor.addView(new View(activity));
        assertFalse(BoLoUtils.checkDeviceHasNavigationBar(activity));
        View navigationBar = new View(activity);
        navigationBar.setId(android.R.id.navigationBarBackground);
        decor.addView(navigationBar);
        assertTrue(BoLoUtils.checkDeviceHasNavigationBar(activity));
    }

    @Test
    public void eachEventKeyHasItsOwnValue() {
        assertNotEquals(BoLoUtils.CLEAN_RECORD_DELETE, BoLoUtils.ERROR_RECORD_DELETE);
        assertNotEquals(BoLoUtils.MAP_VIEW_DELETE_FORBIDDEN, BoLoUtils.MAP_VIEW_DELETE_WIPEFORBIDDEN);
        assertNotEquals(BoLoUtils.MAP_VIEW_SELECT_FORBIDDEN, BoLoUtils.MAP_VIEW_SELECT_WIPEFORBIDDEN);
    }
}
