/*
 * Builds objects from org.json JSONObjects by reflection. fromJson creates an instance with the
 * no-argument constructor and hands it to populateFields. populateFields fills the class hierarchy
 * from the topmost superclass down, copying each declared field whose name is a key in the JSON.
 * Primitive and boxed fields are parsed from the value's string form, String-compatible fields
 * take that string form, ArrayList-compatible fields are filled element by element, and other
 * fields recurse through fromJson. No exception escapes fromJson: if instantiation fails the
 * result is null, and if population fails midway the partly filled instance is returned.
 */
package app.util4;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMapper {
  public static Object fromJson(JSONObject jsonObject, Class<?> object) {
    AppMethodBeat.i(97115);
    Object ret = null;
    try {
      // Needs an accessible no-argument constructor; otherwise the exception is printed and null
      // is returned.
      ret = object.newInstance();
      populateFields(ret, jsonObject, object);
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (JSONException e) {
      e.printStackTrace();
    }
    catch (InstantiationException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    AppMethodBeat.o(97115);
    return ret;
  }

  public static void populateFields(Object o, JSONObject jsonObject, Class<?> clazz)
      throws IllegalAccessException, InstantiationException, JSONException {
    AppMethodBeat.i(97126);
    // Superclass fields are set before this class's own fields; the recursion ends at a class with
    // no superclass.
    if (clazz.getSuperclass() != null) {
      populateFields(o, jsonObject, clazz.getSuperclass());
    }
    Field[] fields = clazz.getDeclaredFields();
    for (Field field : fields) {
      // This lets private fields be written as well.
      field.setAccessible(true);
      Class<?> fieldClass = field.getType();
      String name = field.getName();
      // Fields whose name is not a key keep the value they got at construction.
      if (jsonObject.has(name)) {
        // True for the eight primitive types and their boxed classes, matched by class name.
        boolean isPrimitive = fieldClass.isPrimitive() || fieldClass.getName()
                .equals(Boolean.class.getName()) || fieldClass.getName().equals(Byte.class.getName())
                || fieldClass.getName().equals(Character.class.getName()) || fieldClass.getName()
                .equals(Short.class.getName()) || fieldClass.getName().equals(Integer.class.getName())
                || fieldClass.getName().equals(Long.class.getName()) || fieldClass.getName()
                .equals(Float.class.getName()) || fieldClass.getName().equals(Double.class.getName());
        if (isPrimitive) {
          Object value = jsonObject.get(name);
          // A primitive field type never matches a boxed value's class, so primitives always take
          // the parse path. For example, an int field with JSON 42 becomes "42" and then 42; JSON
          // "abc" throws NumberFormatException.
          if (!field.getType().isAssignableFrom(value.getClass())) {
            value = value.toString();
            Class<?> valueClass = field.getType();
            String tmpValue = (String) value;
            if (int.class == valueClass || Integer.class == valueClass) {
              value = Integer.parseInt(tmpValue);
            } else if (long.class == valueClass || Long.class == valueClass) {
              value = Long.parseLong(tmpValue);
            } else if (short.class == valueClass || Short.class == valueClass) {
              value = Short.parseShort(tmpValue);
            } else if (char.class == valueClass || Character.class == valueClass) {
              // Only the first character is kept; an empty string throws.
              value = tmpValue.charAt(0);
            } else if (byte.class == valueClass || Byte.class == valueClass) {
              value = Byte.valueOf(tmpValue);
            } else if (float.class == valueClass || Float.class == valueClass) {
              value = Float.parseFloat(tmpValue);
            } else if (double.class == valueClass || Double.class == valueClass) {
              value = Double.parseDouble(tmpValue);
            } else if (boolean.class == valueClass || Boolean.class == valueClass) {
              value = Boolean.valueOf(tmpValue);
            }
          }
          field.set(o, value);
        } else {

          // Also true for Object and CharSequence fields, so these receive the value's string
          // form, with JSON null giving "null".
          if (fieldClass.isAssignableFrom(String.class)) {
            field.set(o, String.valueOf(jsonObject.get(name)));
          } else {
            Object object;

            // Matches ArrayList and its supertypes such as List or Collection; the field always
            // gets a new ArrayList.
            if (fieldClass.isAssignableFrom(ArrayList.class)) {
              object = new ArrayList<Object>();
              Type fieldType = field.getGenericType();
              // Raw types, and element types that are wildcards or type variables, are skipped.
              // The field then keeps its current value.
              if (!(fieldType instanceof ParameterizedType)) {
                continue;
              }
              ParameterizedType arrayList = (ParameterizedType) fieldType;
              if (!(arrayList.getActualTypeArguments()[0] instanceof Class)) {
                continue;
              }

              Class<?> genericClazz = (Class<?>) arrayList.getActualTypeArguments()[0];
              // A non-array JSON value leaves the field set to an empty list.
              if (jsonObject.get(name) instanceof JSONArray) {
                JSONArray array = jsonObject.getJSONArray(name);
                for (int i = 0; i < array.length(); i++) {
                  // Nested objects are built through fromJson. Other elements are kept only if
                  // they are already of the element type: a List<Long> drops JSON 3, which arrives
                  // as an Integer, because nothing is parsed here.
                  if (array.get(i) instanceof JSONObject) {
                    ((ArrayList) object)
                            .add(fromJson(array.getJSONObject(i), genericClazz));
                  } else if (genericClazz.isAssignableFrom(array.get(i).getClass())) {
                    ((ArrayList) object)
                            .add(array.get(i));
                  }
                }
              }
            } else {
              // The field type must be instantiable with no arguments, and the JSON value must be
              // an object. Otherwise the exception leaves populateFields and stops filling the
              // outer object.
              object = fromJson(jsonObject.getJSONObject(name), fieldClass.newInstance().getClass());
            }
            field.set(o, object);
          }
        }
      }
    }
    AppMethodBeat.o(97126);
  }
}
