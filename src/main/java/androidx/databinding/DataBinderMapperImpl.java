// Generated-style app-level data-binding mapper: DataBindingUtil loads it by this name and asks each module mapper added here.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ir.pririvik.framework.ui.DataBinderMapperImpl());
    addMapper(new ir.pririvik.profile.presentation.DataBinderMapperImpl());
    addMapper(new ir.pririvik.presentation.DataBinderMapperImpl());
    addMapper(new ir.pririvik.learniaad.presentation.DataBinderMapperImpl());
    addMapper(new ir.pririvik.navigation.DataBinderMapperImpl());
    addMapper(new ir.pririvik.learn.presentation.DataBinderMapperImpl());
    addMapper(new ir.pririvik.auth.presentation.DataBinderMapperImpl());
  }
}
