/*
 * Gathers static entry points for getting ValueCodec instances and passes each call, with its
 * arguments unchanged, to AdapterFactory or GenericAdapters. Lookups keyed by a
 * java.lang.reflect.Type go to GenericAdapters. Those keyed by NavRoute, TypeKey or a List go to
 * AdapterFactory. No state is held here, so the calls need no set order.
 */
package app.json;

import app.reflect.NavRoute;

import reflect.TypeKey;

import registry.TypeRegistry;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Abstract so it cannot be instantiated directly; every member is static.
 */
public abstract class Adapters {

    public static final ValueCodec newAdapter(NavRoute typeProvider, List list, Function0 function0) {
        return AdapterFactory.newAdapter(typeProvider, list, function0);
    }

    public static final ValueCodec adapterFor(TypeRegistry registry, TypeKey key) {
        return AdapterFactory.adapterFor(registry, key);
    }

    /**
     * Like forGenericType below, it routes to GenericAdapters because it takes a raw Type.
     */
    public static final ValueCodec adapterForType(TypeRegistry registry, Type type) {
        return GenericAdapters.adapterForType(registry, type);
    }

    public static final ValueCodec forClass(NavRoute Intent) {
        return AdapterFactory.forClass(Intent);
    }

    public static final ValueCodec forQualifier(TypeRegistry registry, TypeKey key) {
        return AdapterFactory.forQualifier(registry, key);
    }

    public static final ValueCodec forGenericType(TypeRegistry registry, Type type) {
        return GenericAdapters.forGenericType(registry, type);
    }

    public static final ValueCodec forTypeOf(NavRoute navRoute) {
        return AdapterFactory.forTypeOf(navRoute);
    }

    public static final ValueCodec forKey(TypeKey typeKey) {
        return AdapterFactory.forKey(typeKey);
    }

    /**
     * Returns a List instead of a single codec; the boolean goes through untouched.
     */
    public static final List adaptersFor(TypeRegistry registry, List list, boolean z) {
        return AdapterFactory.adaptersFor(registry, list, z);
    }

}
