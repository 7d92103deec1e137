package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates: the common module's bindings, and the app's mapper
 * (which adds the library mappers it depends on), found by name when a layout is first bound.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only the common module's mapper is built directly; the app's is looked up by package name.
    addMapper(new com.welsalia.common.DataBinderMapperImpl());
    addMapper("com.cydeno.airconditionerremotecontrol");
  }
}
