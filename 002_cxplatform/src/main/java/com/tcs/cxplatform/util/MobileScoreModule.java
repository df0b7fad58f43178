/*
 * Turns mobile check outcomes into ratings for security, performance, accessibility and usability.
 * Security subtracts the failed checkpoints' weightages from a fixed 227 and maps what remains
 * through the MOBILESECURITYRATINGRANGE bands. Performance copies the measured values for check
 * ids 14 to 18 into a benchmark data object and delegates the scoring. Accessibility and usability
 * bucket each result's error count into a 0 to 5 score and then combine those scores. The methods
 * share no state. Exceptions in the last three are caught, leaving a default or partial value.
 */
package com.tcs.cxplatform.util;

import com.tcs.cxplatform.model.CheckPoint;
import com.tcs.cxplatform.model.CheckPointResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class MobileScoreModule {

	private static final Logger logger = Logger.getLogger(MobileScoreModule.class.getName());

	/**
	 * Every entry in checks counts as failed, and its weightage is subtracted from 227. Example:
	 * failures weighted 21 and 9 leave 197, which lies in R4 (167 to 199), so the rating is 4.0. A
	 * remainder in no tested band, such as a negative one when failures exceed 227, falls through
	 * to 1.0, as does anything in R1.
	 */
	public double calculateSecurityRating(List<CheckPoint> checks){

		double totalweightage=227.0;
		double failedWeightage=0.0;
		for(int i=0;i<checks.size();i++){
			failedWeightage+=checks.get(i).getWeightage();
		}
		double passweightage=totalweightage-failedWeightage;

		// Endrange is passed as the lower bound and startrange as the upper, because each band
		// stores its high value first.
		if(between(passweightage,ProjectConstants.MOBILESECURITYRATINGRANGE.R5.getEndrange(), ProjectConstants.MOBILESECURITYRATINGRANGE.R5.getStartrange())){
			return 5.0;
		}
		else if(between(passweightage,ProjectConstants.MOBILESECURITYRATINGRANGE.R4.getEndrange(), ProjectConstants.MOBILESECURITYRATINGRANGE.R4.getStartrange())){
			return 4.0;
		}
		else if(between(passweightage,ProjectConstants.MOBILESECURITYRATINGRANGE.R3.getEndrange(), ProjectConstants.MOBILESECURITYRATINGRANGE.R3.getStartrange())){
			return 3.0;
		}
		else if(between(passweightage,ProjectConstants.MOBILESECURITYRATINGRANGE.R2.getEndrange(), ProjectConstants.MOBILESECURITYRATINGRANGE.R2.getStartrange())){
			return 2.0;
		}
		else{
			return 1.0;
		}
	}
	
	/**
	 * Parses the first error message of results with ids 14 to 18 as launch time, CPU, RAM,
	 * network stats and internal storage. Other ids are ignored, and a repeated id overwrites the
	 * earlier value. An empty error list, non-numeric text or a failure in the benchmark step
	 * makes the whole rating 0.0.
	 */
	public double calculatePerformanceRating(List<CheckPointResult> checkres) {
          try{
          	com.tcs.cxplatform.model.performance.mobilebenchmark.GetBenchmarkRangeMobile benchmarkRange = new com.tcs.cxplatform.model.performance.mobilebenchmark.GetBenchmarkRangeMobile();
  		 	com.tcs.cxplatform.model.performance.mobilebenchmark.MPTData mptData = new com.tcs.cxplatform.model.performance.mobilebenchmark.MPTData();
              
  		 	for (CheckPointResult checkPointResult : checkres) {
  				
  				if(checkPointResult.getCheckid()==14) {
  					mptData.setAppLaunchTime(getDouble(checkPointResult.getErrors().get(0).getMsg()));
  				}else if(checkPointResult.getCheckid()==15) {
  					mptData.setCpu(getDouble(checkPointResult.getErrors().get(0).getMsg()));
  				}else if(checkPointResult.getCheckid()==16) {
  					mptData.setRam(getDouble(checkPointResult.getErrors().get(0).getMsg()));
  				}else if(checkPointResult.getCheckid()==17) {
  					mptData.setNetWorkStats(getDouble(checkPointResult.getErrors().get(0).getMsg()));
  				}else if(checkPointResult.getCheckid()==18) {
  					mptData.setAppInternalStorage(getDouble(checkPointResult.getErrors().get(0).getMsg()));
  				}
  			}
              // Values for ids that did not appear in the results are simply never set on mptData
              // before scoring.
              return benchmarkRange.getBenchmarkScore(mptData, com.tcs.cxplatform.model.performance.mobilebenchmark.Helpers.getFullBenchmarkData());
          }catch(Exception e){
              return 0.0;
          }
      }
	
	/**
	 * Null or empty text counts as 0.0. Other text goes to Double.parseDouble, whose
	 * NumberFormatException on non-numeric input is caught by the caller.
	 */
	private double getDouble(String text) {
		return (null!=text && !text.isEmpty()) ? Double.parseDouble(text) : 0.0;
	}

	/**
	 * Each result scores 5 for zero errors, 4 for 1 to 10, 3 for 11 to 20, 2 for 21 to 30, 1 for
	 * 31 to 50 and 0 above 50. The sum is divided by 3 whatever the list size. Example: error
	 * counts 0, 12 and 60 give 5 + 3 + 0 = 8, and 8 / 3 is about 2.67. An empty list returns 0.0.
	 */
	public double calculateAccessibilityRating(List<CheckPointResult> checkres) {

	    Double totalScore = 0.0;
	    if (checkres.size() > 0) {
	        try {
	            for (CheckPointResult res : checkres) {
	                int errorcount = res.getErrors().size();
	                Double resultScore = 0.0;
	                if (errorcount == 0) {
	                    // Excellent
	                    resultScore = 5.0;
	                } else if (errorcount > 0 && errorcount <= 10) {
	                    // Very Good
	                    resultScore = 4.0;
	                } else if (errorcount > 10 && errorcount <= 20) {
	                    // Average
	                    resultScore = 3.0;
	                } else if (errorcount > 20 && errorcount <= 30) {
	                    // Below Average
	                    resultScore = 2.0;
	                } else if (errorcount > 30 && errorcount <= 50) {
	                    // Poor
	                    resultScore = 1.0;
	                } else if (errorcount > 50) {
	                    // FAIL
	                    resultScore = 0.0;
	                }
	                totalScore = totalScore + resultScore;
	                logger.debug("AccessibilityRating Score");
	            }
	            totalScore = totalScore / 3;
	            logger.debug("ccessibilityRating Final Score Acc");
	        } catch (Exception e) {
	            // If an exception occurs mid-loop, the partial sum is returned without the
	            // division by 3.
	            logger.info("1st Exception caught in MobileScoreModule class");
	        }
	    }
	    return totalScore;
	}

	
	
	/**
	 * Scores each result from its error count, then pairs scores with checkpoints by position: the
	 * i-th score goes with the i-th CheckPoint. Both lists must be in the same order, and check
	 * must be no longer than checkres, otherwise scoreArray.get throws and 5.0 comes back. An
	 * empty checkres also returns 5.0.
	 */
	public double calculateUsabilityRating(List<CheckPoint> check, List<CheckPointResult> checkres) {

	    double finalScore = 5.0;
	    // If check result size is greater than 0
	    if (checkres.size() > 0) {
	        try {
	            int numOfError = 0;
	            int score = 0;
	            List<Integer> scoreArray = new ArrayList<>();
	            // For each check
	            for (CheckPointResult checkPointResult : checkres) {
	                numOfError = checkPointResult.getErrors().size();        // Number of Errors
	                /*
	                 * 0 error = 5 score meaning Excellent
	                 * 1 error = 4 score
	                 * 2 or 3 error = 3 score
	                 * 4 error = 2 score
	                 * 5 or 6 error = 1 score
	                 * >= 7 error = 0 score
	                 */
	                if (numOfError>=7)
	                {
	                    score=0;
	                }
	                else if (numOfError==6 || numOfError==5)
	                {
	                    score=1;
	                }
	                else if (numOfError==4)
	                {
	                    score=2;
	                }
	                else if (numOfError==3 || numOfError==2)
	                {
	                    score=3;
	                }
	                else if (numOfError==1)
	                {
	                    score=4;
	                }
	                else if (numOfError==0)
	                {
	                    score=5;
	                }
	                // scoreArray keeps result order, and the checkpoint loop below indexes into it
	                // by position.
	                scoreArray.add(score);
	            }
	            double weightage = 0;
	            int sumOfScore3 = 0;            // Sum Of Score with weightage = 3
	            int numOfGuideline3 = 0;        // Number of Guideline with weightage = 3
	            int sumOfScore2 = 0;            // Sum Of Score with weightage = 2
	            int numOfGuideline2 = 0;        // Number Of Guideline with weightage = 2

	            double avgScorew3 = 0;
	            double avgScorew2 = 0;
	            double scorew3 = 0;
	            double scorew2 = 0;

	            int count=0;
	            /*
	             * For each Check
	             */
	            for (CheckPoint checkPoint : check) {

	                // Only weightages of exactly 3.0 or 2.0 contribute. Any other checkpoint is
	                // skipped but still advances count, so positions stay aligned.
	                weightage = checkPoint.getWeightage();

	                /*
	                 * If weightage is 3.0
	                 * increase number of guideline with weightage 3
	                 * and add the score in sum of score with weightage 3 variable
	                 */
	                if (weightage == 3.0)
	                {
	                    numOfGuideline3++;
	                    sumOfScore3 += scoreArray.get(count);
	                }

	                /*
	                 * If weightage is 2.0
	                 * increase number of guideline with weightage 2
	                 * and add the score in sum of score with weightage 2 variable
	                 */

	                if (weightage == 2.0)
	                {
	                    numOfGuideline2++;
	                    sumOfScore2 += scoreArray.get(count);
	                }
	                count++;
	            }
	            // These guards avoid division by zero; a group with no guidelines contributes an
	            // average of 0.
	            if (numOfGuideline3 != 0)
	            {
	                avgScorew3=(double)sumOfScore3/numOfGuideline3;
	            }

	            if (numOfGuideline2 != 0)
	            {
	                avgScorew2=(double)sumOfScore2/numOfGuideline2;
	            }


	            scorew3=avgScorew3*0.60;
	            scorew2=avgScorew2*0.40;

	            // The group averages are weighted 60/40 and then scaled by 5/6. Example: weight-3
	            // scores 5 and 3 average 4, giving 2.4; a weight-2 score of 2 gives 0.8; (2.4 +
	            // 0.8) * 5/6 is about 2.67. All-perfect scores top out at about 4.17.
	            finalScore=(scorew3+scorew2)*(5.0/6.0);
	        } catch (Exception e) {
	            logger.error("Exception caught in MobileScoreModuleClass.");
	        }
	    }

	    return finalScore;
	}


	/**
	 * Inclusive at both ends, and start must be the lower bound. For example, between(200, 200,
	 * 227) is true.
	 */
	public boolean between(double passweightage, double start, double end){
		if(passweightage>=start && passweightage<=end){
			return true;
		}
		else 		return false;
	}
	/**
	 * Integer overload with the same inclusive rule; the double arguments passed in
	 * calculateSecurityRating select the overload above.
	 */
	public boolean between(int passweightage, int start, int end){
		if(passweightage>=start && passweightage<=end){
			return true;
		}
		else 		return false;
	}


}
