/*
 * Registers BindingMapper with the merged mapper that DataBindingUtil loads by this class name, so
 * its bindings can be found.
 */
package androidx.databinding;

import app.startup.BindingMapper;

/**
 * The app's mapper, which DataBindingUtil finds by this name: it hands out the app's binding
 * classes.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper(new BindingMapper());
    }
}
