/*
 * Turns an OkHttp response body into the callback's result type T. convertResponse takes the
 * target from a constructor argument or, failing that, from a subclass's generic superclass, and
 * then routes to one of three parsers. String, JSONObject and JSONArray are built from the raw
 * body text, and other targets go through Convert.fromJson. A BaseResponse wrapper is returned
 * only when its code is "0", unless its payload is Void.
 */
package com.dorvivex.saftjx.http.okgo.callback;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class JsonConvert<T> implements Converter<T> {
    /**
     * At most one of clazz and type is set by a constructor. The no-argument form leaves both null
     * and relies on the generic superclass instead.
     */
    private Class<T> clazz;
    private Type type;

    public JsonConvert() {

    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * 该方法是子线程处理，不能做ui相关的工作
     * 主要作用是解析网络返回的 response 对象,生产onSuccess回调中需要的数据对象
     */
    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            if (clazz == null) { // 如果没有通过构造函数传进去泛型，则自动解析泛型
                Type genType = getClass().getGenericSuperclass();
                // Requires a subclass that fixes T, such as new JsonConvert<BaseResponse<User>>()
                // {}, where index 0 is BaseResponse<User>. A direct JsonConvert instance has
                // Object as its superclass, so this cast throws.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                return parseClass(response, clazz); // 如果调用了JsonCallback的有参构造传入了class的对象，则开始解析class
            }
        }
        if (type instanceof ParameterizedType) {  // 开始解析type
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type);
        }
    }

    private T parseClass(Response response, Class<?> rawType) throws Exception{
        if(rawType == null) return null;
        T returnData;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        // These three targets are built from the full body text, and a malformed body makes the
        // org.json constructors throw JSONException.
        if (rawType == String.class){
            returnData = (T) body.string();
        }else if (rawType == JSONObject.class){
            returnData = (T) new JSONObject(body.string());
        }else if (rawType == JSONArray.class){
            returnData = (T) new JSONArray(body.string());
        }else{
            returnData = Convert.fromJson(jsonReader, rawType);
            response.close();
        }
        return returnData;
    }

    private T parseType(Response response, Type type) throws Exception{
        if (type == null) return null;
        T returnData;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        returnData = Convert.fromJson(jsonReader, type);
        response.close();
        return returnData;
    }

    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception{
        if (type == null) return null;
        T returnData;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        JsonReader jsonReader2 = new JsonReader(body.charStream());
        Type rawType = type.getRawType();          //如：BaseResponse<student> 得到的是BaseResponse   BaseResponse<List<student>>,得到的还是 BaseResponse
        Type typeArgument = type.getActualTypeArguments()[0];   //泛型的实际类型      //如：BaseResponse<student> 得到的是student  BaseResponse<List<student>>,得到的是List<student> ,再传到convert统一解析
        // A wrapper other than BaseResponse, such as List<User>, is parsed as the whole
        // parameterized type and returned without any code check.
        if (rawType != BaseResponse.class) {
            returnData = Convert.fromJson(jsonReader2,type);
            response.close();
            return returnData;
        } else {
            // BaseResponse<Void> has no payload, so the body is parsed as OperBaseResponse with
            // only code and msg, then converted by toLzyResponse, and its code is not checked.
            if(typeArgument == Void.class){
                OperBaseResponse operBaseResponse = Convert.fromJson(jsonReader,OperBaseResponse.class);
                response.close();
                return (T) operBaseResponse.toLzyResponse();
            }else{
                BaseResponse baseResponse = (BaseResponse) Convert.fromJson(jsonReader, type);
                response.close();
                String status = baseResponse.code;
                // Only the code "0" counts as success. Any other code throws IllegalStateException
                // with the code and msg, and a null code makes equals throw NullPointerException.
                if (status.equals("0")) {
                    return (T) baseResponse;
                } else{
                    throw new IllegalStateException("错误代码：" + status + "，错误信息：" + baseResponse.msg);
                }
            }
        }
    }
}
