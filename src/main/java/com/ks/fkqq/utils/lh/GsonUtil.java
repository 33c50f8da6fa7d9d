/*
 * Wraps one shared Gson, built once in the static block with HTML escaping off. It turns objects
 * into JSON and JSON text into beans or lists of beans. Each method returns null if that Gson is
 * null, but the static block always assigns it.
 */
package com.ks.fkqq.utils.lh;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {
    private static Gson gson  ;

    static{
        //因为内容中包括 + ；这样的json，有可能被转义；
        if( gson == null ){
            GsonBuilder builder = new GsonBuilder();
            builder.disableHtmlEscaping(); //默认是GSON把HTML 转义的
            gson = builder.create();
        }
    }

    public static String toJson(Object obj){
        if( gson == null ){
            return null;
        }
        return gson.toJson(obj);
    }

    public static <T> T toBean(String json, Class<T> classOfT) {
        if( gson == null ){
            return null;
        }
        // Throws JsonSyntaxException on malformed text; null or empty json yields null.
        return gson.fromJson(json , classOfT);
    }

    /**
     * 将 json 数组解析成 实体 bean 的 List；
     *
     * @param json
     * @param t
     * @param <T>
     * @return
     */
    public static <T> List<T> toListBean(String json, T t) {
        if( gson == null ){
            return null;
        }
        // The list type is built from t's runtime class, so t must not be null; if t is a subclass
        // instance, the elements are parsed as that subclass.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, t.getClass()).getType() );
    }

    /**
     * 将 json 数组解析成 实体 bean 的 List；
     *
     * @param json
     * @param classOfT
     * @param <T>
     * @return
     */
    public static <T> List<T> toListBean(String json, Class<T> classOfT) {
        if( gson == null ){
            return null;
        }
        List<T>  result = new ArrayList<>();
        JsonParser jsonParser = new JsonParser();
        // Parses the whole string first; input that is not a JSON array makes getAsJsonArray throw
        // IllegalStateException.
        JsonArray jsonArray = jsonParser.parse(json).getAsJsonArray();

        // Each element is converted separately with classOfT, so no generic type token is needed;
        // for example, "[{...},{...}]" gives a list of two beans.
        for (JsonElement jsonElement : jsonArray) {
            result.add(gson.fromJson(jsonElement, classOfT));
        }
        return result;
    }
   
   
}
