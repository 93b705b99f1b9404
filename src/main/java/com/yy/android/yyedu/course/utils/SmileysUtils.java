/*
 * Turns text tags of the form "/{" plus two or three letters or digits into smiley images, and
 * loads the smiley list from an XML asset. parseSmileysData must run first, directly or through
 * parseSmileyLists. Its SAX handler fills the shared smileyMap that getExpressionString, isFaceTag
 * and getRealTextLength look tags up in. Each lookup tries the whole match first, then the match
 * minus its last character, so a two-character code still resolves when a letter follows it.
 * parseSmileyLists also splits the parsed list into fixed-size pages for a picker.
 */
package com.yy.android.yyedu.course.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.course.models.Smiley;
import com.yy.android.yyedu.util.StringUtils2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SmileysUtils {
	private static SmileysUtils instance;
	/**
	 * Maps each tag to its smiley and is filled by SmileysParseHandler.endElement. When a tag
	 * repeats, the last face parsed wins. The map stays empty until parseSmileysData runs.
	 */
	Map<String, Smiley> smileyMap = new HashMap<String, Smiley>();

	public static SmileysUtils getInstance() {
		if (instance == null) {
			instance = new SmileysUtils();
		}
		return instance;
	}

	/**
	 * Wraps content and attaches ImageSpans over each tag that resolves to a drawable. The text
	 * itself is not changed, so tags with no entry stay visible as typed.
	 */
	public SpannableString getExpressionString(Context context, String content) {
		SpannableString spannableString = new SpannableString(content);
		Pattern sinaPatten = Pattern.compile(
				"/\\{[a-z|A-Z|0-9]{2,3}", Pattern.CASE_INSENSITIVE);
		dealExpression(context, spannableString, sinaPatten, 0);
		return spannableString;
	}

	/**
	 * Returns true as soon as one match resolves to an entry with a non-empty file name, by its
	 * full or shortened key. Matches that resolve by neither key are skipped.
	 */
	public boolean isFaceTag(String content){
		Pattern sinaPatten = Pattern.compile(
				"/\\{[a-z|A-Z|0-9]{2,3}", Pattern.CASE_INSENSITIVE);
		Matcher matcher = sinaPatten.matcher(content);
		while (matcher.find()) {
			String key = matcher.group();
			if (matcher.start() < 0) {
				continue;
			}
			Smiley purpectSmiley = smileyMap.get(key);
			String fileName = purpectSmiley == null ? "" : purpectSmiley.getResFileName();
			if (TextUtils.isEmpty(fileName)) {
				// 尝试短标签
				String altKey = key.substring(0, key.length() - 1);
				Smiley altSmiley = smileyMap.get(altKey);
				String altSmileyName = (altSmiley == null ? "" : altSmiley.getResFileName());
				if (TextUtils.isEmpty(altSmileyName)) {
					continue;
				}
				purpectSmiley = altSmiley;
			}
			return purpectSmiley != null;
			
		}
		return false;
	}
	
	/**
	 * Counts each resolvable tag as one character. Example: for "hi/{abc" with "/{abc" mapped, the
	 * result is 7 - 5 + 1 = 3. With only "/{ab" mapped, it is 7 - 4 + 1 = 4, because the trailing
	 * c stays text.
	 */
	public int getRealTextLength(String content) {
		if (StringUtils2.isEmpty(content)) {
			return 0;
		}
		int result = content.length();
		Pattern sinaPatten = Pattern.compile(
				"/\\{[a-z|A-Z|0-9]{2,3}", Pattern.CASE_INSENSITIVE);
		Matcher matcher = sinaPatten.matcher(content);
		while (matcher.find()) {
			String key = matcher.group();
			if (matcher.start() < 0) {
				continue;
			}
			Smiley purpectSmiley = smileyMap.get(key);
			String fileName = purpectSmiley == null ? "" : purpectSmiley.getResFileName();
			if (TextUtils.isEmpty(fileName)) {
				// 尝试短标签
				String altKey = key.substring(0, key.length() - 1);
				Smiley altSmiley = smileyMap.get(altKey);
				String altSmileyName = (altSmiley == null ? "" : altSmiley.getResFileName());
				if (TextUtils.isEmpty(altSmileyName)) {
					continue;
				} else {
					result = result - altKey.length() + 1;
				}
			} else {
				result = result - key.length() + 1;
			}
		}
		return result;
	}

	/**
	 * Spans the first resolvable match at or after start whose resId is non-zero, then recurses
	 * from that span's end with a fresh matcher and leaves this loop. Matches before start are
	 * skipped, so each span is set only once. Matches whose entry has resId 0 are passed over and
	 * keep their text.
	 */
	private void dealExpression(Context context, SpannableString spannableString, Pattern pattern,
							   int start) {
		Matcher matcher = pattern.matcher(spannableString);
		while (matcher.find()) {
			String key = matcher.group();
			if (matcher.start() < start) {
				continue;
			}
			Smiley purpectSmiley = smileyMap.get(key);
			String fileName = purpectSmiley == null ? "" : purpectSmiley.getResFileName();
			if (TextUtils.isEmpty(fileName)) {
				// 尝试短标签
				key = key.substring(0, key.length() - 1);
				purpectSmiley = smileyMap.get(key);
				fileName = purpectSmiley == null ? "" : purpectSmiley.getResFileName();
				if (TextUtils.isEmpty(fileName)) {
					continue;
				}
			}

			Smiley smiley = purpectSmiley;
			int resId = smiley.getResId();
			if (resId != 0) {
				ImageSpan imageSpan = new ImageSpan(context, resId);
				// Uses the length of the key that matched, which may be the shortened one. With
				// only "/{ab" mapped, "/{abc" gets a four-character span and the c remains plain
				// text.
				int end = matcher.start() + key.length();
				spannableString.setSpan(imageSpan, matcher.start(), end,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				if (end < spannableString.length()) {
					dealExpression(context, spannableString, pattern, end);
				}
				break;
			}
		}
	}
	
	/**
	 * SAX handler that builds a Smiley for each face element and registers it both in its own list
	 * and in the owner's smileyMap.
	 */
	static class SmileysParseHandler extends DefaultHandler{
		private List<Smiley> smileys;
		private Smiley smiley;
		private StringBuilder stringBuilder;
		private Context context;
		private final SmileysUtils owner;
		
		SmileysParseHandler(SmileysUtils owner, Context context){
			super();
			this.owner = owner;
			this.context = context;
		}
		
		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
			smileys = new ArrayList<Smiley>();
			stringBuilder = new StringBuilder();
		}

		@Override
		public void startElement(String uri, String localName,
				String qName, Attributes attributes) throws SAXException {
			super.startElement(uri, localName, qName, attributes);
			if ("face".equals(localName)) {
				smiley = new Smiley();
				String file = attributes.getValue("file");
				// Looks up a drawable named after the file attribute minus its extension, in the
				// given context's package. The attribute needs a dot, or substring throws. A name
				// with no matching drawable gives 0.
				int resID = context.getResources().getIdentifier(
						file.substring(0, file.lastIndexOf(".")),
						"drawable", context.getPackageName());
				smiley.setResId(resID);
				smiley.setResFileName(file);
				final String tag = attributes.getValue("tag");
				smiley.setSmilTag(tag);
			}
			stringBuilder.setLength(0);
		}

		@Override
		public void characters(char ch[], int start, int length)
				throws SAXException {
			super.characters(ch, start, length);
			stringBuilder.append(ch, start, length);
		}

		@Override
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			super.endElement(uri, localName, qName);
			if (localName.equals("face")) {
				smileys.add(smiley);
				owner.smileyMap.put(smiley.getSmilTag(), smiley);
			}
		}
		
		public List<Smiley> getSmileys(){
			return smileys;
		}
	}
	
	public List<Smiley> parseSmileysData(Context context) throws IOException, ParserConfigurationException, SAXException{
		// The XML is read through the application context's assets, while the passed context is
		// used only by the handler for drawable lookups. The stream is closed even when parsing
		// fails.
		AssetManager manager = YYEduApplication.appContext.getAssets();
        InputStream is = manager.open("smileys.xml");
        try {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // the handler matches elements by localName, which a parser fills in only with namespaces on
        factory.setNamespaceAware(true);
        SAXParser parser = factory.newSAXParser();
       
        SmileysParseHandler handler = new SmileysParseHandler(this, context);
        parser.parse(is, handler);
        return handler.getSmileys();
        } finally {
            is.close();
        }
	}
	
	private static final int SMILEYS_PRE_PAGE = 20;
	
	public List<List<Smiley>> parseSmileyLists(Context context) throws IOException, ParserConfigurationException, SAXException{
		List<Smiley> smileysBase = parseSmileysData(context);
		List<List<Smiley>> result = new ArrayList<List<Smiley>>();
		if (smileysBase == null || smileysBase.size() == 0) {
			return result;
		}
		
		Smiley deleteSmiley = new Smiley();
		deleteSmiley.setResId(R.drawable.face_del_icon);
		deleteSmiley.setResFileName("face_del_icon");
		deleteSmiley.setSmilTag("face_delete");
		// Ceiling division: 45 smileys leave remain 5, so pageCount is 3, with pages of 20, 20 and
		// 5.
		int remain = smileysBase.size() % SMILEYS_PRE_PAGE;
		int pageCount = remain == 0 ? smileysBase.size() / SMILEYS_PRE_PAGE : smileysBase.size() / SMILEYS_PRE_PAGE + 1;
		for(int i=0; i<pageCount; i++){
			List<Smiley> smileys = new ArrayList<Smiley>();
			for(int j = i * SMILEYS_PRE_PAGE; j<(i+1)*SMILEYS_PRE_PAGE && j < smileysBase.size(); j++){
				smileys.add(smileysBase.get(j));
			}
			// Every page ends with the same shared delete entry, so full pages hold 21 items. That
			// entry is never put in smileyMap, so its tag is not matched in text.
			smileys.add(deleteSmiley);
			result.add(smileys);
		}
		
		return result;
	}

}
