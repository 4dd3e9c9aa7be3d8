/*
 * Single-method interface through which implementers hand out a TypeRegistry.
 */
package app.json;

import registry.TypeRegistry;

public interface TypeProvider {


    TypeRegistry getProvider();
}
