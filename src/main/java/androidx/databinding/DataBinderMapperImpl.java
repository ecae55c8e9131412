package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil instantiates by this name in its static initializer. It
 * delegates to the app's own mapper, which in turn lists the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelnodex.DataBinderMapperImpl());
  }
}
