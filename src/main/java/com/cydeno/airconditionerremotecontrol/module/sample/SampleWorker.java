/*
 * Groups helpers that each do one fixed, self-contained action: print "Hello" to standard output,
 * return a Date for the current moment, throw a wrapped unchecked exception, report which way the
 * system clock moved between reads, or run an empty counting loop. The numbered methods in each
 * group have identical bodies, so any one behaves the same as its siblings. The class has no
 * fields and no method calls another, so there is no shared state and calls may come in any order.
 */
package com.cydeno.airconditionerremotecontrol.module.sample;

import java.util.Date;

public class SampleWorker {

    /**
     * Writes "Hello" and a line separator through System.out.println; the output does not depend
     * on args, so a null or empty array prints the same line.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a new Date holding the wall-clock time in milliseconds since the epoch, so
     * two calls within the same millisecond compare equal.
     */
    public Date getCurrentDate1() {
        return new Date();
    }

    /**
     * Throws a checked Exception only to catch it at once and rethrow it wrapped, so every call
     * ends in a RuntimeException whose getCause() is that Exception, and no throws clause is
     * needed.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            // The wrapper takes ex.toString() as its own message, giving "java.lang.Exception:
            // Failed".
            throw new RuntimeException(ex);
        }
    }

    public void checkClockDirection1() {
        // The baseline is read once, but each comparison below reads the clock again, so the two
        // tests may see different later values.
        long startTime = System.currentTimeMillis();
        // True only if the wall clock was set back between reads, since currentTimeMillis is not
        // monotonic.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void emptyLoop1() {
        // The semicolon is the whole loop body, so i counts from 0 to 9 and the loop ends with no
        // output or result.
        for (int i=0; i<10; i++);
    }

    /**
     * Same as getCurrentDate1: a fresh Date for the moment of the call.
     */
    public Date getCurrentDate2() {
        return new Date();
    }

    /**
     * Same three-read comparison as checkClockDirection1, with the same branch rules.
     */
    public void checkClockDirection2() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate3() {
        return new Date();
    }

    /**
     * Like throwFailure1, this never returns normally.
     */
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getCurrentDate4() {
        return new Date();
    }

    public void checkClockDirection3() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getCurrentDate5() {
        return new Date();
    }

    public Date getCurrentDate6() {
        return new Date();
    }

    /**
     * Same empty ten-step loop as emptyLoop1.
     */
    public void emptyLoop2() {
        for (int i=0; i<10; i++);
    }

    public void checkClockDirection4() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate7() {
        return new Date();
    }

    public void checkClockDirection5() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection6() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection7() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void emptyLoop3() {
        for (int i=0; i<10; i++);
    }

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void emptyLoop4() {
        for (int i=0; i<10; i++);
    }

    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * getCurrentDate8 to getCurrentDate11 share this body; each returns a new instance, so callers
     * never share a Date.
     */
    public Date getCurrentDate8() {
        return new Date();
    }

    public Date getCurrentDate9() {
        return new Date();
    }

    public Date getCurrentDate10() {
        return new Date();
    }

    public Date getCurrentDate11() {
        return new Date();
    }

    /**
     * The last of the wrapping methods; callers catch RuntimeException and read getCause() for the
     * original "Failed" Exception.
     */
    public void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
