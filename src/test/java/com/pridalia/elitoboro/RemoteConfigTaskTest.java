/*
 * Checks how RemoteConfigTask turns a fetched JSON document into its public fields: each case
 * hands the JSON to Host.serveConfig, runs doInBackground directly on the test thread and reads
 * the fields. Reusing one task across fetches shows which values survive a later document.
 */
package com.pridalia.elitoboro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.storage.RemoteConfigTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTaskTest {

    /**
     * Fetches into the given task rather than a new one, so fields set by an earlier call stay
     * unless this document changes them.
     */
    private static RemoteConfigTask fetch(RemoteConfigTask task, String json) throws Exception {
        Host.serveConfig(json);
        task.doInBackground();
        return task;
    }

    @Test
    public void oneAndZeroSetTheFlagsAndOtherValuesLeaveThem() throws Exception {
        RemoteConfigTask task = fetch(new RemoteConfigTask(), "{\"turnon\": \"1\", \"togm\": \"1\"}");
        assertTrue(task.turnOn);
        assertTrue(task.toggle);
        // Only "1" and "0" change a flag: "yes" and "2" leave both true from the first fetch.
        fetch(task, "{\"turnon\": \"yes\", \"togm\": \"2\"}");
        assertTrue(task.turnOn);
        assertTrue(task.toggle);
        fetch(task, "{\"turnon\": \"0\", \"togm\": \"0\"}");
        assertFalse(task.turnOn);
        assertFalse(task.toggle);
    }

    @Test
    public void aMissingKeyKeepsTheFieldsReadAfterItAtTheirOldValues() throws Exception {
        RemoteConfigTask task = fetch(new RemoteConfigTask(), "{\"turnon\": \"1\", \"togm\": \"0\", \"icp\": \"i\","
                + " \"countup\": \"u\", \"countdw\": \"d\", \"click\": \"c\", \"text1\": \"t\"}");
        assertEquals("u", task.countUp);
        assertEquals("t", task.text);
        // countup is missing, so countUp, countDown, click and text keep their old values even
        // though click is present as "c2"; turnon, togm and icp, read before the gap, still
        // update.
        fetch(task, "{\"turnon\": \"0\", \"togm\": \"1\", \"icp\": \"i2\", \"click\": \"c2\"}");
        assertFalse(task.turnOn);
        assertTrue(task.toggle);
        assertEquals("i2", task.icp);
        assertEquals("u", task.countUp);
        assertEquals("d", task.countDown);
        assertEquals("c", task.click);
        assertEquals("t", task.text);
    }

    @Test
    public void noAnswerKeepsTheDefaults() {
        // Loopback port 1 is expected to refuse the connection, so the fetch fails and the fields
        // must stay at false and empty strings.
        System.setProperty("remote.config.url", "http://127.0.0.1:1/dia01.json");
        RemoteConfigTask task = new RemoteConfigTask();
        task.doInBackground();
        assertFalse(task.turnOn);
        assertFalse(task.toggle);
        assertEquals("", task.countUp);
        assertEquals("", task.countDown);
    }
}
