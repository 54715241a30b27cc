package unnamed;

/**
 * STAND-IN for the transfer functions of Compose's BT.2020 colour spaces beside sRGB's (which
 * TypeDispatcher kinds 0 and 1 carry): `coefficients` are the HLG parameters (a, b, c, d, e, f),
 * `inverseCoefficients` the PQ (SMPTE ST 2084) ones. `evaluate`/`evaluateInverse` are HLG's
 * encoding (OETF) and decoding (EOTF), `fit`/`sample` PQ's. Which kind is which curve is chosen:
 * no code makes kinds 2 to 5.
 */
public final class Curves {
    public static final double[] coefficients = {2.0, 2.0, 1.0 / 0.17883277, 0.28466892, 0.55991073, -11.0 / 12.0};
    public static final double[] inverseCoefficients = {-107.0 / 128.0, 1.0, 32.0 / 2523.0, 2413.0 / 128.0, -2392.0 / 128.0, 8192.0 / 1305.0};

    private Curves() {
    }

    /** HLG encoding: scene light to signal. */
    public static double evaluate(double[] p, double x) {
        double sign = x < 0 ? -1.0 : 1.0;
        x = x * sign / (p[5] + 1.0);
        return sign * (x <= 1.0 ? (1.0 / p[0]) * Math.pow(x, 1.0 / p[1]) : (1.0 / p[2]) * Math.log(x - p[3]) + p[4]);
    }

    /** HLG decoding: signal to scene light. */
    public static double evaluateInverse(double[] p, double x) {
        double sign = x < 0 ? -1.0 : 1.0;
        x *= sign;
        return (p[5] + 1.0) * sign * (x * p[0] <= 1.0 ? Math.pow(x * p[0], p[1]) : Math.exp((x - p[4]) * p[2]) + p[3]);
    }

    /** PQ encoding: light to signal. */
    public static double fit(double[] p, double x) {
        double sign = x < 0 ? -1.0 : 1.0;
        x *= sign;
        double power = Math.pow(x, 1.0 / p[5]);
        double tmp = Math.max(-p[0] + p[3] * power, 0.0);
        return sign * Math.pow(tmp / (p[1] - p[4] * power), 1.0 / p[2]);
    }

    /** PQ decoding: signal to light. */
    public static double sample(double[] p, double x) {
        double sign = x < 0 ? -1.0 : 1.0;
        x *= sign;
        double power = Math.pow(x, p[2]);
        double tmp = Math.max(p[0] + p[1] * power, 0.0);
        return sign * Math.pow(tmp / (p[3] + p[4] * power), p[5]);
    }
}
