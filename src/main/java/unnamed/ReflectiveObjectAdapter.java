/*
 * Base JSON adapter that maps an object to a JSON object through a set of bound fields. Reading
 * creates an instance, hands each property whose name is bound to readField, skips the rest, and
 * returns finalizeInstance of the filled instance; writing emits every bound field in list order.
 * Subclasses decide how instances are made, how a field is stored and what the finished value is.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

public abstract class ReflectiveObjectAdapter extends JsonAdapter {
    public final BoundFieldMap boundFields;

    public ReflectiveObjectAdapter(BoundFieldMap boundFields) {
        this.boundFields = boundFields;
    }

    @Override
    public final Object read(JsonReader2 jsonReader) throws MalformedURLException, UnknownHostException, MalformedJsonInputException {
        // token 9 is a JSON null
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        // The instance is created before beginObject, so readField fills a single object across
        // all properties.
        Object instance = createInstance();
        Map byName = this.boundFields.byName;
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A name repeated in the input is passed to readField again each time it appears.
                BoundField field = (BoundField) byName.get(nextName);
                if (field == null) {
                    jsonReader.skipValue();
                } else {
                    readField(instance, jsonReader, field);
                }
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException from the reader or from readField is rethrown as
            // JsonDataException.
            throw new JsonDataException(e);
        } catch (IllegalAccessException e2) {
            ReflectionFilter reflectionFilter = ReflectionConfig.filter;
            ReflectionErrors.reportIllegalAccess("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e2);
            throw new RuntimeException(e2);
        }
        // endObject sits outside the try, so its own IllegalStateException is not converted.
        jsonReader.endObject();
        return finalizeInstance(instance);
    }

    public abstract Object createInstance();

    public abstract Object finalizeInstance(Object instance);

    public abstract void readField(Object instance, JsonReader2 jsonReader,
                                   BoundField boundField) throws IllegalAccessException, MalformedURLException,
            UnknownHostException, MalformedJsonInputException;

    @Override
    public final void write(JsonWriter jsonWriter, Object instance) throws IOException {
        if (instance == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.beginObject();
        try {
            // Output order follows the bound field list, not the name map used when reading.
            for (BoundField field : (List<BoundField>) this.boundFields.list) {
                field.write(jsonWriter, instance);
            }
        } catch (IllegalAccessException e) {
            ReflectionFilter reflectionFilter = ReflectionConfig.filter;
            ReflectionErrors.reportIllegalAccess("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
            throw new RuntimeException(e);
        }
        jsonWriter.endObject();
    }
}
