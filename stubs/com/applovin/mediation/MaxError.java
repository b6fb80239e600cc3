// A stand-in for com.applovin.mediation.MaxError (AppLovin MAX SDK), which is not served.
// NO_FILL is the one error the stand-ins report (code 204, "No fill").
package com.applovin.mediation;

public interface MaxError {
    MaxError NO_FILL = new MaxError() {
        @Override
        public int getCode() {
            return 204;
        }

        @Override
        public String getMessage() {
            return "No fill";
        }

        @Override
        public String toString() {
            return "MaxError{code=204, message=No fill}";
        }
    };

    int getCode();

    String getMessage();
}
