package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from, which the data-binding compiler writes per app: it joins
 * the app's mapper, which in turn brings the library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.co.dalratix.smartpianist.DataBinderMapperImpl());
  }
}
