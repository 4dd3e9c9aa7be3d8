// What the data-binding compiler generates per app (it does not run here): the mapper
// DataBindingUtil loads, merging the app's module mapper (and, through it, its dependencies').
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.ellanix.tara.DataBinderMapperImpl());
  }
}
