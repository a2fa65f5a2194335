/*
 * Stand-in for PRDownloader's core: a.a() is the executor that runs downloads.
 */
package com.c.a;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public final ExecutorSupplier a = new ExecutorSupplier();

    public static a_2 a() {
        return INSTANCE;
    }

    public static class ExecutorSupplier {
        private final ExecutorService downloads = Executors.newFixedThreadPool(3);

        public ExecutorService a() {
            return downloads;
        }
    }
}
