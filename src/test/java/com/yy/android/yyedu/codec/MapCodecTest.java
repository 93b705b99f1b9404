/*
 * Checks that MapCodec decodes what it encoded back into an equal map, non-ASCII value included.
 * Encoding an empty map and decoding the two zero bytes must each return null.
 */
package com.yy.android.yyedu.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MapCodecTest {
	@Test
	public void roundTripsAMapAndRejectsEmptyOrCutInput() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("a", "bc");
		map.put("name", "\u4e2d\u6587");
		MapCodec codec = new MapCodec();
		byte[] bytes = codec.encode(map);
		assertEquals(map, codec.decode(bytes));

		assertNull(codec.encode(new HashMap<String, String>()));
		assertNull(codec.decode(new byte[] {0, 0}));
	}
}
