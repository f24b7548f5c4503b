package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name: it merges the app's mapper, which brings in the
 * adapters library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Only the app's mapper is added here; any other mapper must come in through it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.lanbefen.DataBinderMapperImpl());
  }
}
