// Stand-in for bindingcollectionadapter-viewpager2's data binding mapper (not served): this app
// binds none of its layouts, so, like MVVMHabit's stand-in, it maps nothing.
package me.tatarka.bindingcollectionadapter2.viewpager2;

public class DataBinderMapperImpl extends me.goldze.mvvmhabit.DataBinderMapperImpl {
}
