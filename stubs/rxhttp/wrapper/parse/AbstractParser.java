// Stand-in for RxHttp 2.x (rxhttp.wrapper.parse.AbstractParser), a library no registry serves:
// a Parser that learns its result type T from the subclass's generic superclass, e.g.
// `object : ResponseParser<Foo>() {}` or `class FooParser : ResponseParser<Foo>()`.
package rxhttp.wrapper.parse;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class AbstractParser<T> implements Parser<T> {
    private static final Gson GSON = new Gson();

    /** The type argument T, as written where the concrete subclass was declared. */
    protected final Type mType;

    protected AbstractParser() {
        Type superType = getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            throw new IllegalStateException(getClass().getName() + ": missing type parameter (declare a subclass with a concrete type argument)");
        }
        Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
        if (arg instanceof TypeVariable) {
            throw new IllegalStateException(getClass().getName() + ": type parameter " + arg + " is not concrete (erased generic, use a reified type)");
        }
        mType = arg;
    }

    /** Reads the whole response body and converts it with Gson to {@code type}. */
    protected final <R> R convert(Response response, Type type) throws IOException {
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty response body: " + response.request().url());
        return GSON.fromJson(body.string(), type);
    }
}
