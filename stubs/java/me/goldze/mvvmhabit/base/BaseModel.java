// Stand-in for MVVMHabit's BaseModel (me.goldze.mvvmhabit, not served): the base of the app's repository.
package me.goldze.mvvmhabit.base;

public class BaseModel {
}
