/*
 * Runs the stub SMS server as a child process on port 8443 and checks the codes Fixin.sendMsg
 * returns while it runs, then null once it has stopped.
 */
package fixin;

import static org.junit.Assert.*;

import org.junit.Test;

public class FixinTest {
	@Test
	public void sendMsg() throws Exception {
		Process sms = new ProcessBuilder("java", "stubs/SmsServer.java", "8443").start();
		try {
			// Blocks until the child prints its first output byte, which it does only after
			// server.start(), so no message is sent before the server listens.
			sms.getInputStream().read();
			assertEquals("2", Fixin.sendMsg("13800000000", "hi"));
			assertEquals("406", Fixin.sendMsg("", "hi"));
		} finally {
			sms.destroy();
			sms.waitFor();
		}
		assertNull(Fixin.sendMsg("13800000000", "hi"));
	}
}
