package app.model;

import java.util.ArrayList;
import java.util.Stack;

public class Calculator {
    /**
     * Each operator pops its right operand first, then its left, so postfix 8 2 - gives 8 - 2 = 6.
     * An operator with fewer than two values beneath it makes pop throw EmptyStackException.
     */
    private static double evaluatePostfix(ArrayList<String> postfix) throws Exception {
        Stack<String> stack = new Stack<>();
        for (int i = 0; i < postfix.size(); i++) {
            String p = postfix.get(i);
            if (isOperator(p)) {
                double b = Double.parseDouble(stack.pop());
                double a = Double.parseDouble(stack.pop());
                double res = 0;
                switch (p.charAt(0)) {
                    case '+':
                        res = a + b;
                        break;
                    case '-':
                        res = a - b;
                        break;
                    case '*':
                        res = a * b;
                        break;
                    case '/':
                        // Division by exactly zero throws a plain Exception instead of producing
                        // infinity.
                        if (b != 0)
                            res = a / b;
                        else
                            throw new Exception();
                        break;
                }
                // Intermediate results go back on the stack as text and are parsed again by the
                // next operator.
                stack.push(res + "");
            } else {
                stack.push(p);
            }
        }
        return Double.parseDouble(stack.pop());
    }

    public static String evaluate(String input) throws Exception {
        ArrayList<String> tokens = tokenize(input);
        ArrayList<String> postfix = toPostfix(tokens);
        double result = evaluatePostfix(postfix);
        // Whole results are printed through a long cast, so 6.0 becomes "6", while 3.5 keeps its
        // decimal form.
        if (result == Math.floor(result)) {
            return (long) result + "";
        } else {
            return result + "";
        }
    }

    // True when op1 (on the stack) must be emitted before op2 is pushed
    private static boolean hasPrecedence(String op1, String op2) {
        if (op1.equals("*") && (op2.equals("/") || op2.equals("*") || op2.equals("+") || op2.equals("-"))) {
            return true;
        }
        if (op1.equals("/") && (op2.equals("/") || op2.equals("*") || op2.equals("+") || op2.equals("-"))) {
            return true;
        }
        if (op1.equals("+") && (op2.equals("+") || op2.equals("-"))) {
            return true;
        }
        if (op1.equals("-") && (op2.equals("+") || op2.equals("-"))) {
            return true;
        }
        return false;
    }

    private static ArrayList<String> toPostfix(ArrayList<String> tokens) {
        ArrayList<String> postfix = new ArrayList<>();
        Stack<String> stack = new Stack<>();
        for (int i = 0; i < tokens.size(); i++) {
            String token = tokens.get(i);
            // Before an operator is pushed, stacked operators of higher or equal rank are emitted
            // first, which makes equal operators left-associative: 8-2-1 becomes 8 2 - 1 -, giving
            // 5.
            if (isOperator(token)) {
                while (!stack.isEmpty() && hasPrecedence(stack.peek(), token)) {
                    postfix.add(stack.pop());
                }
                stack.push(token);
            } else {
                postfix.add(token);
            }
        }
        while (!stack.isEmpty()) {
            postfix.add(stack.pop());
        }
        return postfix;
    }

    private static ArrayList<String> tokenize(String value) {
        ArrayList<String> tokens = new ArrayList<>();
        String buf = "";
        for (int i = 0; i < value.length(); i++) {
            // Digits and dots build up one number token. Any other character, spaces included,
            // ends the number and becomes a token of its own.
            if (Character.isDigit(value.charAt(i)) || value.charAt(i) == '.') {
                buf += value.charAt(i);
            } else {
                if (buf != "")
                    tokens.add(buf);
                tokens.add(value.charAt(i) + "");
                buf = "";
            }
        }
        if (buf != "")
            tokens.add(buf);
        return tokens;
    }

    private static boolean isOperator(String value) {
        return (value.equals("+") || value.equals("-") || value.equals("*") || value.equals("/"));
    }
}
