/*
 * Converts between Java objects and JSON strings through one shared Jackson ObjectMapper. Each
 * method reconfigures that shared mapper before use, so the settings stay in effect for every
 * later call. Serialising an empty bean is allowed, and reading ignores unknown properties, maps
 * an empty string to null and accepts a single value where an array is expected. toJson and
 * fromJson rethrow Jackson errors as WrappedException, while fromJsonParametric lets them
 * propagate.
 */
package com.yy.android.yyedu.util;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.type.JavaType;

import com.yy.android.yyedu.exception.WrappedException;

@SuppressWarnings("unchecked")
public class JsonUtils {

	/**
	 * Shared by every method and every calling thread; configure changes this one instance, so any
	 * setting applies globally.
	 */
	private static ObjectMapper mapper = new ObjectMapper();

	/**
	 * 对象转换成json字符串
	 */
	public static String toJson(Object t) throws JsonGenerationException, JsonMappingException, IOException {
		mapper.configure(SerializationConfig.Feature.FAIL_ON_EMPTY_BEANS, false);
		try {
			return mapper.writeValueAsString(t);
		} catch (JsonGenerationException e) {
			throw new WrappedException(e);
		} catch (JsonMappingException e) {
			throw new WrappedException(e);
		} catch (IOException e) {
			throw new WrappedException(e);
		}
	}

	/**
	 * json字符串转成对象
	 */
	public static <T> T fromJsonParametric(String str, Class<T> clazz1, Class<?>... clazz2) throws JsonParseException,
			JsonMappingException, IOException {
		// A null or empty string returns null before parsing. clazz2 supplies the type arguments
		// of clazz1: for example, passing List.class and String.class reads a List of String.
		if (StringUtils2.isEmpty(str)) {
			return null;
		}
		mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		mapper.configure(DeserializationConfig.Feature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
		mapper.configure(DeserializationConfig.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
		JavaType javaType = buildJavaType(clazz1, clazz2);
		
		str = new String(str.getBytes("UTF-8"));
		return (T) mapper.readValue(str, javaType);
	}

	/**
	 * json 转成对象
	 */
	public static <T> T fromJson(String str, Class<T> clazz) throws IOException, JsonMappingException,
			JsonParseException {
		if (StringUtils2.isEmpty(str)) {
			return null;
		}
		mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		mapper.configure(DeserializationConfig.Feature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
		mapper.configure(DeserializationConfig.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
		try {
			return (T) mapper.readValue(str, clazz);
		} catch (JsonParseException e) {
			throw new WrappedException(e);
		} catch (JsonMappingException e) {
			throw new WrappedException(e);
		} catch (IOException e) {
			throw new WrappedException(e);
		}
	}

	/**
	 * 如T含有泛型参数，这里可以构建支持泛型的参数
	 */
	public static JavaType buildJavaType(Class<?> clazz1, Class<?>... clazz2) {
		// Builds the generic type clazz1 with clazz2 as its type arguments; Map.class with
		// String.class and Integer.class gives Map<String, Integer>.
		return mapper.getTypeFactory().constructParametricType(clazz1, clazz2);
	}
}
