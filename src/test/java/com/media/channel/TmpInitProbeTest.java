package com.media.channel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.IMediaVideo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TmpInitProbeTest {
	@Test
	public void probe() throws Exception {
		IProtoMgr.instance().init(RuntimeEnvironment.getApplication(), "dev".getBytes(), "sid".getBytes(), 1);
		IMediaVideo m = IProtoMgr.instance().getMedia();
		System.out.println("PROBE media " + m + " loaded " + MediaVideoImp.isLibraryLoaded());
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		MediaVideoImp imp = (MediaVideoImp) m;
		System.out.println("PROBE session " + imp.getChannelSession() + " mi " + imp.mMediaInterface);
		m.openMic();
		m.queryMicState();
		Thread.sleep(300);
		System.out.println("PROBE config " + m.getCommonConfig(304));
	}
}
