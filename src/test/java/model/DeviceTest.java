/*
 * Tests that a new Device shows its id and starts disconnected, and that its timer changes the
 * status unless stop is called first.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class DeviceTest {

	@Test
	public void startsDisconnectedThenItsTimerDrawsAStatus() throws Exception {
		Device device = new Device(7);
		assertEquals("7", device.toString());
		assertEquals("disconnected", device.getStatus());

		// Waiting 2.3 seconds gives the device timer time to draw a status.
		Thread.sleep(2300);
		assertTrue(device.getStatus(), Arrays.asList("warning", "active", "idle").contains(device.getStatus()));
	}

	@Test
	public void keepsItsStatusOnceStopped() throws Exception {
		Device device = new Device(7);
		device.stop();

		Thread.sleep(2300);
		assertEquals("disconnected", device.getStatus());
	}
}
