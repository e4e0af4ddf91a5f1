/*
 * Contract for recording serializers: subclass serializers under a base type, a default factory
 * that takes a string for a base type, and plain serializers per type.
 */
package serialization.modules;

import kotlinx.serialization.KSerializer;

import reflect.types.TypeToken;
import serialization.factories.DefaultFactory;

public interface PolymorphicRegistry {

  <Base, Sub extends Base> void registerSubclass(
    TypeToken<Base> baseClass, TypeToken<Sub> sub, KSerializer<Sub> serializer);

  <Base> void registerDefaultFactory(
    TypeToken<Base> baseClass,
    DefaultFactory<? super String, ? extends kotlinx.serialization.a_2<? extends Base>> defaultFactory);

  <T> void registerSerializer(TypeToken<T> typeToken, KSerializer<T> serializer);
}
