/*
 * Describes one encoded field: a name plus annotations keyed by their annotation class. of makes
 * one with no annotations. The Builder collects annotations and builds an immutable copy. Equality
 * and hashing use both name and annotations.
 */
package encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
   public final String name;
   /**
    * Maps annotation class to annotation instance. Maps from of or the builder cannot be modified.
    */
   public final Map properties;

   public FieldDescriptor(String name, Map properties) {
      this.name = name;
      this.properties = properties;
   }

   public static FieldDescriptor.Builder builder(String name) {
      return new FieldDescriptor.Builder(name);
   }

   public static FieldDescriptor of(String name) {
      return new FieldDescriptor(name, Collections.emptyMap());
   }

   public String getName() {
      return this.name;
   }

   public Annotation getAnnotation(Class annotationType) {
      // For descriptors from of or the builder, asking for a type that was never added gives null.
      return (Annotation)this.properties.get(annotationType);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof FieldDescriptor)) {
         return false;
      } else {
         FieldDescriptor other = (FieldDescriptor)o;
         // The same name with different annotations is a different descriptor.
         return this.name.equals(other.name) && this.properties.equals(other.properties);
      }
   }

   @Override
   public int hashCode() {
      return this.name.hashCode() * 31 + this.properties.hashCode();
   }

   @Override
   public String toString() {
      // Prints only the annotation values, not their class keys.
      return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
   }

   public static final class Builder {
      public final String name;
      public Map annotations = null;

      public Builder(String name) {
         this.name = name;
      }

      public FieldDescriptor build() {
         // Copies the map, so annotations added after build do not reach descriptors already
         // built. With none added, the shared empty map is used.
         return new FieldDescriptor(this.name, (Map)(this.annotations == null?Collections.emptyMap():Collections.unmodifiableMap(new HashMap(this.annotations))));
      }

      public FieldDescriptor.Builder addAnnotation(Annotation annotation) {
         // Created lazily, so a builder with no annotations allocates no map.
         if (this.annotations == null) {
            this.annotations = new HashMap();
         }

         // A second annotation of the same type replaces the first.
         this.annotations.put(annotation.annotationType(), annotation);
         return this;
      }
   }
}
