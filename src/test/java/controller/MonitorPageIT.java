/*
 * Checks the monitor page in the running application over HTTP. It fetches the page with one
 * client and checks the device table rows. It then pulls the push id out of the page script and
 * posts it to the push listen endpoint. The server must answer with that same id before the
 * timeout.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse.BodyHandlers;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Runs against the application that the jetty-maven-plugin serves during integration tests.
 */
public class MonitorPageIT {

	private static final String SERVER = "http://localhost:8080";

	@Test
	public void pageListsDisconnectedDevicesAndThePushReachesIt() throws Exception {
		// The CookieManager keeps cookies set by the page response and sends them with the later
		// listen request.
		HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
		String page = client.send(HttpRequest.newBuilder(URI.create(SERVER + "/monitor.jsf")).build(),
				BodyHandlers.ofString()).body();
		for (int id = 1; id <= 20; id++) {
			// Each id from 1 to 20 must be a cell followed, after a newline, by a disconnected
			// status cell.
			assertTrue(page, page.contains("<td>" + id + "</td>\n<td>disconnected</td>"));
		}
		assertFalse(page.contains("<td>21</td>"));

		// The browser waits for a push by posting its push id; the five-second timer answers it.
		Matcher setupPush = Pattern.compile("ice\\.setupPush\\('([^']+)'\\)").matcher(page);
		assertTrue(page, setupPush.find());
		String pushId = setupPush.group(1);
		// The eight-second timeout is longer than the five-second timer, so a missing push makes
		// send throw a timeout exception.
		HttpRequest listen = HttpRequest.newBuilder(URI.create(SERVER + "/javax.faces.resource/listen.icepush.xml.jsf"))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.timeout(Duration.ofSeconds(8))
				.POST(BodyPublishers.ofString("ice.pushid=" + pushId)).build();
		assertEquals("<notified-pushids>" + pushId + "</notified-pushids>",
				client.send(listen, BodyHandlers.ofString()).body().trim());
	}
}
