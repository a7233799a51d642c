/*
 * Maps a model's annotated fields to and from org.json objects by reflection. fromJSONObject and
 * toJSONObject both walk from the runtime class up through its superclasses, stopping before this
 * base class, and handle each @JSONDict field on its own, so a failure on one field is printed and
 * the rest go on. readValue converts by field type and recurses into nested models and lists;
 * toJSONValue does the reverse.
 */
package comm.cchong.G7Annotation.Json;

import comm.cchong.G7Annotation.Annotation.JSONDict;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the data models: each @JSONDict field, in this class and its superclasses, is read from
 * and written to a JSON object under its keys.
 */
public class JSONableObject implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The first key present wins; with none present the field takes defValue[0], or keeps its
     * value when there is no defValue. A null object leaves this object as it was.
     */
    public Object fromJSONObject(JSONObject json) {
        if (json == null) return this;
        // Subclass fields are visited before superclass fields; the base class is skipped because
        // it holds no @JSONDict fields.
        for (Class<?> c = getClass(); c != null && c != JSONableObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                JSONDict dict = field.getAnnotation(JSONDict.class);
                if (dict == null) continue;
                // Needed for private fields; without it set and get throw IllegalAccessException,
                // which the catch would only print.
                field.setAccessible(true);
                try {
                    String key = null;
                    for (String k : dict.key()) {
                        // A key whose value is JSON null counts as absent, so {"age":null} falls
                        // through to the next key or to the default.
                        if (json.has(k) && !json.isNull(k)) {
                            key = k;
                            break;
                        }
                    }
                    if (key != null) {
                        field.set(this, readValue(json, key, field));
                    } else if (dict.defValue().length > 0) {
                        // A default that does not parse for the field's type, such as "abc" for an
                        // int, throws NumberFormatException; the catch below prints it and the
                        // field keeps its value.
                        field.set(this, parseDefault(field.getType(), dict.defValue()[0]));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return this;
    }

    /** Reads a JSON text; a null or bad string leaves this object as it was. */
    public Object fromJSONString(String text) {
        if (text == null) return this;
        try {
            return fromJSONObject(new JSONObject(text));
        } catch (Exception e) {
            return this;
        }
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        for (Class<?> c = getClass(); c != null && c != JSONableObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                JSONDict dict = field.getAnnotation(JSONDict.class);
                if (dict == null || dict.key().length == 0) continue;
                field.setAccessible(true);
                try {
                    Object value = field.get(this);
                    // Only the first key is written and null fields are left out; because
                    // subclasses are visited first, a subclass field wins over a superclass field
                    // with the same first key.
                    if (value != null && !json.has(dict.key()[0])) {
                        json.put(dict.key()[0], toJSONValue(value));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return json;
    }

    @Override
    public String toString() {
        return toJSONObject().toString();
    }

    private Object readValue(JSONObject json, String key, Field field) throws Exception {
        Class<?> type = field.getType();
        // optString turns any value into text, so the number 12 becomes "12".
        if (type == String.class) return json.optString(key);
        // The field's current value is the fallback: an int field holding 5 with "abc" under its
        // key stays 5.
        if (type == int.class || type == Integer.class) return json.optInt(key, ((Number) defaultOf(field, 0)).intValue());
        if (type == long.class || type == Long.class) return json.optLong(key, ((Number) defaultOf(field, 0L)).longValue());
        if (type == double.class || type == Double.class) return json.optDouble(key, ((Number) defaultOf(field, 0.0)).doubleValue());
        if (type == float.class || type == Float.class) return (float) json.optDouble(key, ((Number) defaultOf(field, 0f)).doubleValue());
        if (type == boolean.class || type == Boolean.class) return json.optBoolean(key, (Boolean) defaultOf(field, false));
        if (JSONableObject.class.isAssignableFrom(type)) {
            // The nested type needs a no-argument constructor; if the value is not an object,
            // optJSONObject gives null and the new instance keeps its defaults.
            return newModel(type).fromJSONObject(json.optJSONObject(key));
        }
        if (List.class.isAssignableFrom(type)) {
            JSONArray array = json.optJSONArray(key);
            List<Object> list = new ArrayList<Object>();
            // The key is known to be present here, so a null array means the value is not an
            // array, and the field gets an empty list.
            if (array == null) return list;
            Class<?> itemType = Object.class;
            Type generic = field.getGenericType();
            if (generic instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) generic).getActualTypeArguments()[0];
                // Only a plain class argument is used; a wildcard or type variable leaves Object,
                // and the items are stored as raw JSON values.
                if (arg instanceof Class) itemType = (Class<?>) arg;
            }
            for (int i = 0; i < array.length(); i++) {
                if (JSONableObject.class.isAssignableFrom(itemType)) {
                    list.add(newModel(itemType).fromJSONObject(array.optJSONObject(i)));
                } else if (itemType == String.class) {
                    list.add(array.optString(i));
                } else {
                    list.add(array.opt(i));
                }
            }
            return list;
        }
        // Other types take the raw JSON value; if it does not fit the field, field.set throws and
        // the caller prints it.
        return json.get(key);
    }

    private Object defaultOf(Field field, Object fallback) throws IllegalAccessException {
        // A boxed field that is null gives the fallback; a primitive field always yields its boxed
        // current value.
        Object value = field.get(this);
        return value == null ? fallback : value;
    }

    private static JSONableObject newModel(Class<?> type) throws Exception {
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return (JSONableObject) constructor.newInstance();
    }

    private static Object parseDefault(Class<?> type, String text) {
        if (type == int.class || type == Integer.class) return Integer.parseInt(text);
        if (type == long.class || type == Long.class) return Long.parseLong(text);
        if (type == double.class || type == Double.class) return Double.parseDouble(text);
        if (type == float.class || type == Float.class) return Float.parseFloat(text);
        // parseBoolean gives true only for "true" in any letter case; every other text gives
        // false.
        if (type == boolean.class || type == Boolean.class) return Boolean.parseBoolean(text);
        // Any other type gets the text itself, which fits only a String field.
        return text;
    }

    private static Object toJSONValue(Object value) {
        if (value instanceof JSONableObject) return ((JSONableObject) value).toJSONObject();
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                // Null items become JSON null, and nested models and lists are converted
                // recursively.
                array.put(item == null ? JSONObject.NULL : toJSONValue(item));
            }
            return array;
        }
        return value;
    }
}
