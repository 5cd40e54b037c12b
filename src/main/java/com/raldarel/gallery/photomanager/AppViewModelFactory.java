/*
 * Builds view models, giving an Application to the constructor of any ApplicationViewModel
 * subclass and sending every other class to BaseViewModelFactory.create3. The Application comes
 * from the field when it is set. Otherwise create2 reads it from the creation extras under
 * BaseViewModelFactory.APPLICATION_KEY. Both Application paths use the same reflective step: they
 * look up a public (Application) constructor and call it. Any reflection failure becomes a
 * RuntimeException that names the class.
 */
package com.raldarel.gallery.photomanager;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class AppViewModelFactory extends BaseViewModelFactory {
    public static AppViewModelFactory sharedFactory;
    /**
     * May be null; in that case create3 always throws and create2 falls back to the extras.
     */
    public final Application application;

    public AppViewModelFactory(Application application2) {
        this.application = application2;
    }

    @Override
    public final ViewModelBase create3(Class cls) {
        ViewModelBase viewModel;
        Application application2 = this.application;
        // The null check runs before the class check, so any class fails here when the factory
        // holds no Application.
        if (application2 == null) {
            throw new UnsupportedOperationException("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        } else if (!ApplicationViewModel.class.isAssignableFrom(cls)) {
            return super.create3(cls);
        } else {
            try {
                // getConstructor finds only public constructors, so a missing or non-public
                // (Application) constructor shows up as NoSuchMethodException below.
                viewModel = (ViewModelBase) cls.getConstructor(new Class[]{Application.class}).newInstance(new Object[]{application2});
                NullChecks.checkNotNull(viewModel, "{\n                try {\n\u2026          }\n            }");
                return viewModel;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of " + cls, e);
            } catch (IllegalAccessException e2) {
                throw new RuntimeException("Cannot create an instance of " + cls, e2);
            } catch (InstantiationException e3) {
                throw new RuntimeException("Cannot create an instance of " + cls, e3);
            } catch (InvocationTargetException e4) {
                throw new RuntimeException("Cannot create an instance of " + cls, e4);
            }
        }
    }

    @Override
    public final ViewModelBase create2(Class cls, ViewModelCreationExtras extras) {
        // A stored Application wins, and the extras are not read at all.
        if (this.application != null) {
            return create3(cls);
        }
        Application application2 = (Application) extras.map.get(BaseViewModelFactory.APPLICATION_KEY);
        if (application2 != null) {
            return createWithApplication(cls, application2);
        }
        // Reached only when the extras have no Application: classes that need one cannot be built,
        // and all others go to the base factory.
        if (ApplicationViewModel.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException("CreationExtras must have an application by `APPLICATION_KEY`");
        }
        return super.create3(cls);
    }

    public final ViewModelBase createWithApplication(Class cls, Application application2) {
        ViewModelBase viewModel;
        if (!ApplicationViewModel.class.isAssignableFrom(cls)) {
            return super.create3(cls);
        }
        try {
            viewModel = (ViewModelBase) cls.getConstructor(new Class[]{Application.class}).newInstance(new Object[]{application2});
            NullChecks.checkNotNull(viewModel, "{\n                try {\n\u2026          }\n            }");
            return viewModel;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, e);
        } catch (IllegalAccessException e2) {
            throw new RuntimeException("Cannot create an instance of " + cls, e2);
        } catch (InstantiationException e3) {
            throw new RuntimeException("Cannot create an instance of " + cls, e3);
        } catch (InvocationTargetException e4) {
            throw new RuntimeException("Cannot create an instance of " + cls, e4);
        }
    }
}
